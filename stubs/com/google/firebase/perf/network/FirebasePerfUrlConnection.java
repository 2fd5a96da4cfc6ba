// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase.perf.network);
// returns the connection as it is, measures nothing.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
