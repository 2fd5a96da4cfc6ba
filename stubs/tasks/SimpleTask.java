// Stand-in for Play Core's in-app update Task implementation, as app.billing.CallbackDispatcher uses it: completes once, then tells its
// listeners.
package tasks;

import updatetask.UpdateTask;

import java.util.ArrayList;
import java.util.List;

public class SimpleTask extends UpdateTask {
    public final List<SuccessListenerEntry> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;

    public void setResult(Object value) {
        synchronized (lock) {
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            complete = true;
            exception = error;
        }
        notifyListeners();
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Before the task completes, this returns null, where Play Core throws IllegalStateException;
     * a failure comes back wrapped in IllegalStateException, not RuntimeExecutionException.
     */
    @Override
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    /** Tells each waiting listener once the task is complete. */
    public void notifyListeners() {
        List<SuccessListenerEntry> due;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            due = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (SuccessListenerEntry entry : due) {
            entry.deliver(this);
        }
    }
}
