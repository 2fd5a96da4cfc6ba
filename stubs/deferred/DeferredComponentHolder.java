// Stand-in for a library's holder of a deferred component and the handlers that wait for it.
package deferred;

import java.util.ArrayList;
import java.util.List;

public final class DeferredComponentHolder {
    public DeferredComponent delegate;
    public final List<AvailabilityHandler> pendingHandlers = new ArrayList<>();
}
