// Stand-in for Play Core's in-app update OnCompleteListener as app.billing.TaskCallback names it.
package updatetask;

public interface UpdateTaskListener {
    void onTaskDone(UpdateTask task);
}
