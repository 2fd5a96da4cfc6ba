// Stand-in for Firestore's multi-instance component: caches the
// FirebaseFirestore instances by database name.
package firestore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import core.AppComponents;

/**
 * Auth, App Check and metadata providers are fixed null here; Firestore takes them as arguments.
 */
public final class FirestoreComponent {
    public final Map<String, Object> instances = new HashMap<>();
    public final Context context;
    public final AppComponents app;
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider = null;

    public FirestoreComponent(Context context, AppComponents app) {
        this.context = context;
        this.app = app;
    }
}
