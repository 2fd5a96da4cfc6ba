// Stand-in for Appodeal's status formatter (com.appodeal.ads): an ad status as log text.
package com.appodeal.ads;

public final class StatusFormatter {
    private StatusFormatter() {}

    public static String format(Object status) {
        return String.valueOf(status);
    }
}
