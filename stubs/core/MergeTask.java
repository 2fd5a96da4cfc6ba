// Stand-in for Play Core's merge task kind (asset packs).
package core;

public final class MergeTask extends ExtractionTask {
    public MergeTask(int taskId) {
        super(taskId);
    }
}
