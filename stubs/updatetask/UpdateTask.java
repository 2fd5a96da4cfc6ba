// Stand-in for Play Core's in-app update Task as app.billing.TaskCallback names it: outcome under a lock.
package updatetask;

import app.tasks.PendingResult;

public abstract class UpdateTask extends PendingResult {
    public final Object lock = new Object();
    /** the failure, or null */
    public Exception exception;

    public abstract boolean isSuccessful();
}
