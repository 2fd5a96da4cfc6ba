// Stand-in for Play Core's extract task kind (asset packs).
package core;

public final class ExtractTask extends ExtractionTask {
    public ExtractTask(int taskId) {
        super(taskId);
    }
}
