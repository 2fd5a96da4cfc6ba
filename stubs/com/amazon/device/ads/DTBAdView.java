// Stand-in for Amazon APS's DTBAdView (com.amazon.device.ads): an empty view whose static accessors record what ran.
package com.amazon.device.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DTBAdView extends View {

    public final List<String> calls = new ArrayList<>();

    public DTBAdView(Context context) {
        super(context);
    }

    /** Touch on the ad view; not consumed. */
    public static boolean onAdViewTouch(DTBAdView adView, View view, MotionEvent event) {
        adView.calls.add("onAdViewTouch");
        return false;
    }

    public static class WebBridge {

        public final List<String> calls = new ArrayList<>();

        public static void handleMessage(WebBridge bridge, String message) {
            bridge.calls.add("handleMessage:" + message);
        }
    }
}
