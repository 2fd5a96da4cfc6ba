package app.async;

import java.util.concurrent.Executor;

import operation.OperationInput;

/**
 * タスク実行インターフェース.
 */
public interface TaskRunner {

    /**
     * 実行.
     * 
     * @param executor 実行に使うExecutor
     * @param callback コールバック
     */
    void execute(Executor executor, ResultCallback callback);

    /**
     * 入力値を渡す.
     * 
     * @param operateInput 入力値
     */
    void deliver(OperationInput operateInput);
}
