// Stand-in for Amazon APS's DtbMetrics (com.amazon.device.ads): its Submitter's static accessor records what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DtbMetrics {

    public static class Submitter {

        public final List<String> calls = new ArrayList<>();

        public static void sendMetrics(Submitter s) {
            s.calls.add("sendMetrics");
        }
    }
}
