// Stand-in for Amazon APS's DTBInterstitialActivity (com.amazon.device.ads): its static accessor records what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBInterstitialActivity {

    public final List<String> calls = new ArrayList<>();

    public static void closeInterstitial(DTBInterstitialActivity a) {
        a.calls.add("closeInterstitial");
    }
}
