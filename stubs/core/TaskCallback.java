// Stand-in for Play Core's asset-pack service callback: told of each failed task.
package core;

public interface TaskCallback {
    void reportFailure(int taskId);
}
