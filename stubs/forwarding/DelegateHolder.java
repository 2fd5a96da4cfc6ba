// Stand-in for gRPC's forwarding channel builder: a DelegatingBase that holds the builder it forwards to.
package forwarding;

import app.delegate.DelegatingBase;
import core.FluentBase;

public final class DelegateHolder extends DelegatingBase<DelegateHolder> {
    public final FluentBase<?> delegate;

    public DelegateHolder(FluentBase<?> delegate) {
        this.delegate = delegate;
    }
}
