// Stand-in for a Firebase context provider (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package provider;

import android.content.Context;

public final class ContextHolder {
    public final Source source;

    public ContextHolder(Source source) {
        this.source = source;
    }

    public interface Source {
        Context getContext();
    }
}
