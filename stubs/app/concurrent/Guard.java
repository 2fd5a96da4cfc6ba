// Stand-in for a second library's throttling executor: a semaphore bounds the tasks running at once.
package app.concurrent;

import java.util.concurrent.Semaphore;

public final class Guard {
    public final Semaphore semaphore;

    public Guard(int permits) {
        semaphore = new Semaphore(permits);
    }
}
