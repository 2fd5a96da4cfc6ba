// Stand-in for Play Core's in-app update module (its context), as app.billing.CallbackDispatcher names it.
package update;

import android.content.Context;

public final class UpdateModule {
    public final Context context;

    public UpdateModule(Context context, int unused) {
        this.context = context;
    }
}
