// Stand-in for Amazon APS's DTBAdMRAIDController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DTBAdMRAIDController {

    /** Names of the accessors run on this controller, in order. */
    public final List<String> calls = new ArrayList<>();

    /** Touch on the ad view; not consumed. */
    public static boolean neQyjwNGWPv0vgvWycTqwTyT2YIh(DTBAdMRAIDController c, View view, MotionEvent event) {
        c.calls.add("neQyjwNGWPv0vgvWycTqwTyT2YIh");
        return false;
    }

    public static void AgPTrYVL5H(DTBAdMRAIDController c) {
        c.calls.add("AgPTrYVL5H");
    }

    public static void ReG3t07bAm(DTBAdMRAIDController c, String s) {
        c.calls.add("ReG3t07bAm:" + s);
    }

    public static void ye1Z78nW5ajqCUqWFx8fBQK7PhA(DTBAdMRAIDController c) {
        c.calls.add("ye1Z78nW5ajqCUqWFx8fBQK7PhA");
    }
}
