// Stand-in for Amazon APS's DTBAdMRAIDBannerController (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import android.view.View;

import java.util.Map;

public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {

    public static void gp4sRIRj7jddWfLL3zHi(DTBAdMRAIDBannerController c) {
        c.calls.add("gp4sRIRj7jddWfLL3zHi");
    }

    public static void JMu0x2KFmDLBr0evOGckgGMJk(DTBAdMRAIDBannerController c) {
        c.calls.add("JMu0x2KFmDLBr0evOGckgGMJk");
    }

    public static void goYv78D4jKFsbJQIY(DTBAdMRAIDBannerController c) {
        c.calls.add("goYv78D4jKFsbJQIY");
    }

    public static void fB7mBPSlmgJ(DTBAdMRAIDBannerController c) {
        c.calls.add("fB7mBPSlmgJ");
    }

    public static void FnbKM6vsMpwU702OQY(DTBAdMRAIDBannerController c) {
        c.calls.add("FnbKM6vsMpwU702OQY");
    }

    public static void HoKnJwisWAUSd0N7RAV(DTBAdMRAIDBannerController c) {
        c.calls.add("HoKnJwisWAUSd0N7RAV");
    }

    public static void FtMZ34pDybrr1M5g(DTBAdMRAIDBannerController c, int value, boolean flag) {
        c.calls.add("FtMZ34pDybrr1M5g:" + value + "," + flag);
    }

    public static void FmQjns9ktkPym4gHnFC2ge(DTBAdMRAIDBannerController c, int value, boolean flag) {
        c.calls.add("FmQjns9ktkPym4gHnFC2ge:" + value + "," + flag);
    }

    public static void TuhiO8tUJYvjU7TVa(DTBAdMRAIDBannerController c, Map map) {
        c.calls.add("TuhiO8tUJYvjU7TVa:" + map);
    }

    public static void W8klUUYSaxdpwKsZKI(DTBAdMRAIDBannerController c) {
        c.calls.add("W8klUUYSaxdpwKsZKI");
    }

    public static void K86mLfzoA3DnPEkn(DTBAdMRAIDBannerController c, View view) {
        c.calls.add("K86mLfzoA3DnPEkn");
    }
}
