// Stand-in for Play Core's state-update task (asset packs): a pack's name, new state and detail.
package core;

public final class StateUpdateTask extends ExtractionTask {
    public final String name;
    public final int state;
    public final String detail;

    public StateUpdateTask(int taskId, String name, int state, String detail) {
        super(taskId);
        this.name = name;
        this.state = state;
        this.detail = detail;
    }
}
