// Stand-in for Play Core's verify task kind (asset packs).
package core;

public final class VerifyTask extends ExtractionTask {
    public VerifyTask(int taskId) {
        super(taskId);
    }
}
