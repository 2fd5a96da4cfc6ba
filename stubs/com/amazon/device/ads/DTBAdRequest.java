// Stand-in for Amazon APS's DTBAdRequest (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdRequest {

    public final List<String> calls = new ArrayList<>();

    public static void refreshAd(DTBAdRequest r) {
        r.calls.add("refreshAd");
    }

    public static void executeCallback(DTBAdRequest r, DtbMetrics metrics) {
        r.calls.add("executeCallback");
    }

    public static void loadAdInBackground(DTBAdRequest r) {
        r.calls.add("loadAdInBackground");
    }
}
