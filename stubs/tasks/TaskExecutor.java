// Stand-in for Play Core's in-app update tasks' executor type, as app.billing.CallbackDispatcher uses it.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
