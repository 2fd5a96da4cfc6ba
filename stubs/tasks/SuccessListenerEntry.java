// Stand-in for Play Core's in-app update task's completion-listener entry, as app.billing.CallbackDispatcher uses it: tells the listener
// on its executor once the task is complete, whatever the outcome.
package tasks;

import updatetask.UpdateTask;
import updatetask.UpdateTaskListener;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry {
    private final Executor executor;
    private final UpdateTaskListener listener;

    public SuccessListenerEntry(Executor executor, UpdateTaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(final UpdateTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onTaskDone(task);
            }
        });
    }
}
