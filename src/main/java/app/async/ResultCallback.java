package app.async;

/**
 * Callback.
 */
public interface ResultCallback<T> {
    /**
     * Reports the result.
     * 
     * @param result the result
     */
    void onResult(AsyncResult<T> result);
}
