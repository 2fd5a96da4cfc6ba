package app.concurrent;

import java.util.concurrent.CountDownLatch;

/**
 * A value handed from a callback to a waiting thread. get() blocks until setResult has run, so it
 * must not be called on the thread that delivers the result.
 */
public final class ResultHolder<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;

    public void setResult(T result) {
        this.result = result;
        done.countDown();
    }

    public T get() throws InterruptedException {
        done.await();
        return result;
    }
}
