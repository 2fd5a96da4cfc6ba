package app.async;

/**
 * コールバック.
 */
public interface ResultCallback<T> {
    /**
     * 結果通知
     * 
     * @param result 結果
     */
    void onResult(AsyncResult<T> result);
}
