// Stand-in for FirebaseApp's component registry: hands out the Firestore
// component and the Remote Config provider of the one default app.
package core;

import android.content.Context;

import components.ComponentProvider;
import firestore.FirestoreComponent;

public final class AppComponents {
    private static AppComponents instance;
    private final Context context;
    private final FirestoreComponent firestore;
    private final ComponentProvider remoteConfig = new ComponentProvider();

    private AppComponents(Context context) {
        this.context = context;
        firestore = new FirestoreComponent(context, this);
    }

    public static synchronized void initialize(Context context) {
        // One registry per application (a new process under Robolectric starts a new application).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppComponents(context.getApplicationContext());
        }
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public <T> T get(Class<T> type) {
        if (type == FirestoreComponent.class) return type.cast(firestore);
        if (type == ComponentProvider.class) return type.cast(remoteConfig);
        return null;
    }
}
