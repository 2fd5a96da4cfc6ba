// Stand-in for a Firestore event value (snapshot) passed to listeners.
package app.event;

public final class Event {
    public final Object value;

    public Event(Object value) {
        this.value = value;
    }
}
