// Stand-in for Amazon APS's DTBAdMRAIDInterstitialController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController extends DTBAdMRAIDController {

    public static void notifyAdLoaded(DTBAdMRAIDInterstitialController c) {
        c.calls.add("notifyAdLoaded");
    }

    public static void notifyAdFailed(DTBAdMRAIDInterstitialController c) {
        c.calls.add("notifyAdFailed");
    }

    public static void notifyAdClosed(DTBAdMRAIDInterstitialController c) {
        c.calls.add("notifyAdClosed");
    }
}
