// Stand-in for Amazon APS's DTBAdMRAIDController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DTBAdMRAIDController {

    /** Names of the accessors run on this controller, in order. */
    public final List<String> calls = new ArrayList<>();

    /** Touch on the close indicator; not consumed. */
    public static boolean onCloseIndicatorTouch(DTBAdMRAIDController c, View view, MotionEvent event) {
        c.calls.add("onCloseIndicatorTouch");
        return false;
    }

    public static void hideAdView(DTBAdMRAIDController c) {
        c.calls.add("hideAdView");
    }

    public static void runJavascript(DTBAdMRAIDController c, String script) {
        c.calls.add("runJavascript:" + script);
    }

    public static void loadBlankPage(DTBAdMRAIDController c) {
        c.calls.add("loadBlankPage");
    }
}
