// Stand-in for Firebase Performance's Timer: the reference time of a reading, in microseconds.
package app.time;

public final class Timer {
    public final long micros;

    public Timer(long micros) {
        this.micros = micros;
    }
}
