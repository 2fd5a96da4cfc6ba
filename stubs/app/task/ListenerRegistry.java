// Stand-in for a library registry holding the current listener (read by the event hand-off).
package app.task;

public final class ListenerRegistry {
    public static EventListener listener;
}
