// Stand-in for Amazon APS's DTBAdMRAIDInterstitialController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController extends DTBAdMRAIDController {

    public static void TuhiO8tUJYvjU7TVa(DTBAdMRAIDInterstitialController c) {
        c.calls.add("TuhiO8tUJYvjU7TVa");
    }

    public static void K86mLfzoA3DnPEkn(DTBAdMRAIDInterstitialController c) {
        c.calls.add("K86mLfzoA3DnPEkn");
    }

    public static void aK3APsa8lX7uNbMKyHUlBBc9m(DTBAdMRAIDInterstitialController c) {
        c.calls.add("aK3APsa8lX7uNbMKyHUlBBc9m");
    }
}
