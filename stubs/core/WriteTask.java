// Stand-in for Play Core's write task kind (asset packs).
package core;

public final class WriteTask extends ExtractionTask {
    public WriteTask(int taskId) {
        super(taskId);
    }
}
