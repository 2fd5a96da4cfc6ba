// Stand-in for a library's deferred component: hands its handler on once the component is available.
package deferred;

public interface DeferredComponent {
    void whenAvailable(AvailabilityHandler handler);
}
