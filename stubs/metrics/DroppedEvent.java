// Stand-in for Google DataTransport's LogEventDropped: why events were dropped.
package metrics;

public final class DroppedEvent {
    public enum Reason {MESSAGE_TOO_OLD, INVALID_PAYLOD}
}
