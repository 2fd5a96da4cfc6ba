// Stand-in for a library event carrying one value.
package app.task;

public final class EventHolder {
    public final Object value;

    public EventHolder(Object value) {
        this.value = value;
    }
}
