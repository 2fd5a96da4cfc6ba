// Stand-in for Amazon APS's DTBAdMRAIDBannerController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import android.view.View;

import java.util.Map;

/**
 * Each static method only appends its name, with any numbers or map, to calls and changes no ad
 * view; the view argument of notifyAdClicked is ignored.
 */
public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {

    public static void notifyAdLoaded(DTBAdMRAIDBannerController c) {
        c.calls.add("notifyAdLoaded");
    }

    public static void notifyAdFailed(DTBAdMRAIDBannerController c) {
        c.calls.add("notifyAdFailed");
    }

    public static void notifyAdLeftApplication(DTBAdMRAIDBannerController c) {
        c.calls.add("notifyAdLeftApplication");
    }

    public static void notifyImpressionFired(DTBAdMRAIDBannerController c) {
        c.calls.add("notifyImpressionFired");
    }

    public static void notifyLoadError(DTBAdMRAIDBannerController c) {
        c.calls.add("notifyLoadError");
    }

    public static void updateCloseIndicatorVisibility(DTBAdMRAIDBannerController c) {
        c.calls.add("updateCloseIndicatorVisibility");
    }

    public static void moveResizedToDefaultImpl(DTBAdMRAIDBannerController c, int duration, boolean unload) {
        c.calls.add("moveResizedToDefaultImpl:" + duration + "," + unload);
    }

    public static void moveExpandedToDefaultImpl(DTBAdMRAIDBannerController c, int duration, boolean unload) {
        c.calls.add("moveExpandedToDefaultImpl:" + duration + "," + unload);
    }

    public static void executeExpand(DTBAdMRAIDBannerController c, Map map) {
        c.calls.add("executeExpand:" + map);
    }

    public static void unloadAdView(DTBAdMRAIDBannerController c) {
        c.calls.add("unloadAdView");
    }

    public static void notifyAdClicked(DTBAdMRAIDBannerController c, View view) {
        c.calls.add("notifyAdClicked");
    }
}
