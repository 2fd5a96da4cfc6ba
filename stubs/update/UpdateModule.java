// Stand-in for Play Core's in-app update module (its context).
package update;

import android.content.Context;

public final class UpdateModule {
    public final Context context;

    public UpdateModule(Context context, int unused) {
        this.context = context;
    }
}
