package app.async;

import java.util.concurrent.Executor;

import operation.OperationInput;

/**
 * Runs a task.
 */
public interface TaskRunner {

    /**
     * Runs the task.
     * 
     * @param executor the Executor to run on
     * @param callback the callback
     */
    void execute(Executor executor, ResultCallback callback);

    /**
     * Hands over the input.
     * 
     * @param operateInput the input
     */
    void deliver(OperationInput operateInput);
}
