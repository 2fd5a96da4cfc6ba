// Stand-in for a library's deferred component that is not yet available.
package deferred;

public class UnavailableComponent implements DeferredComponent {
    @Override
    public void whenAvailable(AvailabilityHandler handler) {
    }
}
