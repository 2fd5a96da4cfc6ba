// Stand-in for Firebase Performance's AndroidMemoryReading: used Java heap (KB) at a client time.
package app.items;

public final class Item {
    public final long clientTimeMicros;
    public final long usedHeapKb;

    public Item(long clientTimeMicros, long usedHeapKb) {
        this.clientTimeMicros = clientTimeMicros;
        this.usedHeapKb = usedHeapKb;
    }
}
