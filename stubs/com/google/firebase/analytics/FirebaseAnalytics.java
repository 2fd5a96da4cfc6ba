// Stand-in for Firebase Analytics (com.google.firebase.analytics); records logged events in memory
// and in the log, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Logged events in order: name and parameters (parameters may be null). */
    public final List<Event> events = new ArrayList<>();

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Event(name, params));
        }
        Log.d("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
