// Stand-in for Play Core's extraction exception (asset packs): a failure tied to a task id (negative: none).
package core;

public final class ExtractionException extends Exception {
    public final int taskId;

    public ExtractionException(String message, int taskId) {
        super(message);
        this.taskId = taskId;
    }
}
