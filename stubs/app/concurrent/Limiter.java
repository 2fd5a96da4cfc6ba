// Stand-in for Firestore's ThrottledForwardingExecutor: a semaphore bounds the tasks running at once.
package app.concurrent;

import java.util.concurrent.Semaphore;

public final class Limiter {
    public final Semaphore semaphore;

    public Limiter(int permits) {
        semaphore = new Semaphore(permits);
    }
}
