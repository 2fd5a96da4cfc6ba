// Stand-in for Firebase Messaging's FirebaseMessaging (its auto-init state), as app.billing.CallbackDispatcher uses it; only the members it uses.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit autoInit;
    public final App firebaseApp;

    public FirebaseMessaging(AutoInit autoInit, App firebaseApp) {
        this.autoInit = autoInit;
        this.firebaseApp = firebaseApp;
    }

    public interface App {
        boolean isDataCollectionDefaultEnabled();
    }

    public static class AutoInit {
        /** explicit setting, or null when unset */
        public Boolean autoInitEnabled;
        private boolean initialized;

        public void initialize() {
            initialized = true;
        }
    }
}
