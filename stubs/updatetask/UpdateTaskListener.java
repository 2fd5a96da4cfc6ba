// Stand-in for Play Core's in-app update OnCompleteListener (com.google.android.play.core.tasks).
package updatetask;

public interface UpdateTaskListener {
    void onTaskDone(UpdateTask task);
}
