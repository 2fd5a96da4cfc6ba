// Stand-in for Play Core's extractor task (asset packs): the base of the task kinds, with its session id.
package core;

public class ExtractionTask {
    public final int taskId;

    public ExtractionTask(int taskId) {
        this.taskId = taskId;
    }
}
