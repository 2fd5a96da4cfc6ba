// Stand-in for Amazon APS's DTBBidInspector$1 (com.amazon.device.ads): its static accessor records what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBBidInspector$1 {

    public final List<String> calls = new ArrayList<>();

    public static void runInspection(DTBBidInspector$1 x) {
        x.calls.add("runInspection");
    }
}
