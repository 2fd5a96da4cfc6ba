/*
 * On creation, the application publishes itself as a static singleton, then obtains Firebase
 * Analytics, the default Firestore instance and a remote-config object. Firestore comes from a
 * component registry's cache under the key "(default)" and is created only if that key is not yet
 * filled, under the component's lock. The registered lifecycle callbacks remember the latest
 * MainActivity and empty a MainActivity's restored state while adManager is still null.
 */
package com;

import base.BaseApplication;

import firestore.FirestoreComponent;

import common.Preconditions2;

import app.ads.AdManager;
import QualeLin.SearchHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import components.ComponentProvider;

import core.AppComponents;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

public class MyApplication extends BaseApplication {
    public static MyApplication instance;
    public FirebaseAnalytics analytics;
    public FirebaseFirestore firestore;
    public FirebaseRemoteConfig remoteConfig;
    public AdManager adManager;
    public MainActivity mainActivity;
    public final Context context = this;
    public final SearchHelper searchHelper = new SearchHelper();
    public final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            // Discard saved state while the ad manager has not been set up
            if (activity instanceof MainActivity && MyApplication.this.adManager == null && savedInstanceState != null) {
                // The bundle is cleared in place before the activity's onCreate runs, so the
                // activity receives an empty state instead of the saved one.
                savedInstanceState.clear();
            }
        }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                // Each newly created MainActivity replaces the previous reference.
                MyApplication.this.mainActivity = mainActivity;
            }
        }

        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}

        @Override public void onActivityPaused(Activity activity) {}

        @Override public void onActivityStopped(Activity activity) {}

        @Override public void onActivityDestroyed(Activity activity) {}
    };

    @Override
    public final void onCreate() {
        // Set before super.onCreate(), so the static reference is already non-null during the base
        // class's setup.
        MyApplication.instance = this;
        super.onCreate();
        this.analytics = FirebaseAnalytics.getInstance(this);
        FirestoreComponent component = AppComponents.getInstance().get(FirestoreComponent.class);
        // Guards the synchronized block below, which would fail on a null component.
        Preconditions2.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore defaultFirestore;
        // Reuse the cached default instance or create and cache it
        synchronized (component) {
            // Holding the component's lock while checking and creating means concurrent callers
            // sharing this component end up with a single default instance.
            defaultFirestore = (FirebaseFirestore) component.instances.get("(default)");
            if (defaultFirestore == null) {
                defaultFirestore = FirebaseFirestore.newInstance(component.context, component.app,
                        component.authProvider, component.appCheckProvider, component.metadataProvider);
                component.instances.put("(default)", defaultFirestore);
            }
        }
        this.firestore = defaultFirestore;
        // The remote config instance is looked up by the name "firebase" from the component
        // provider.
        this.remoteConfig = AppComponents.getInstance().get(ComponentProvider.class).get("firebase");

        // Registered after the Firebase fields are assigned, so those fields are already set when
        // any callback runs.
        registerActivityLifecycleCallbacks(activityCallbacks);
    }
}
