// Stand-in for Amazon APS's DTBAdMRAIDExpandedController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDExpandedController extends DTBAdMRAIDBannerController {

    /** Touch on the expanded view; not consumed. */
    public static boolean onExpandedViewTouch(DTBAdMRAIDExpandedController c, View view, MotionEvent event) {
        c.calls.add("onExpandedViewTouch:touch");
        return false;
    }
}
