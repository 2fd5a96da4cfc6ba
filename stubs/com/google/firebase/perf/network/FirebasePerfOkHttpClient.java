// Stand-in for Firebase Performance's FirebasePerfOkHttpClient: enqueues the call, measuring nothing.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
