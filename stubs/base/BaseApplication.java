// Stand-in for the Firebase-initialising Application base: makes the
// Firebase components (core.AppComponents) reachable for this application.
package base;

import android.app.Application;

import core.AppComponents;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppComponents.initialize(this);
    }
}
