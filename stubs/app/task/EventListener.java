// Stand-in for a library listener type, kept in ListenerRegistry.
package app.task;

public interface EventListener {
}
