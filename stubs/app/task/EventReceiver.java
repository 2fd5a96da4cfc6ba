// Stand-in for a library event receiver, handed each event's value.
package app.task;

public interface EventReceiver {
    void onEvent(Object value);
}
