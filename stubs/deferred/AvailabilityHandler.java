// Stand-in for a library's handler told when a deferred component becomes available.
package deferred;

public interface AvailabilityHandler {
}
