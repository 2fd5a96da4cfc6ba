// Stand-in for Appodeal's ErrorLogger (com.appodeal.ads.networking): logs a failed network call.
package com.appodeal.ads.networking;

import com.appodeal.ads.utils.Log;

public final class ErrorLogger {
    private ErrorLogger() {}

    public static void log(Throwable throwable) {
        Log.log(throwable);
    }
}
