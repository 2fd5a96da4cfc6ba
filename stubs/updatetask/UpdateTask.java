// Stand-in for Play Core's in-app update Task (com.google.android.play.core.tasks.Task): outcome under a lock, and its result.
package updatetask;

public abstract class UpdateTask {
    public final Object lock = new Object();
    /** the failure, or null */
    public Exception exception;

    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
