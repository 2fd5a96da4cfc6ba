// Stand-in for Firebase Performance's MemoryGaugeCollector: takes a heap reading at a reference time.
package app.tracking;

import app.items.Item;
import app.time.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Tracker {
    public final Queue<Item> items = new ConcurrentLinkedQueue<>();

    /** A reading of the used Java heap at the timer's time, or null without a timer. */
    public Item find(Timer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new Item(timer.micros, (runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
