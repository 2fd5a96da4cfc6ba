// Stand-in for Play Core's patch task kind (asset packs).
package core;

public final class PatchTask extends ExtractionTask {
    public PatchTask(int taskId) {
        super(taskId);
    }
}
