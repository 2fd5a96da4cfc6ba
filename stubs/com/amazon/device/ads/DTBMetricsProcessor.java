// Stand-in for Amazon APS's DTBMetricsProcessor (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBMetricsProcessor {

    public final List<String> calls = new ArrayList<>();

    public static void submitExpiredReportImpl(DTBMetricsProcessor p, List list) {
        p.calls.add("submitExpiredReportImpl:" + list);
    }

    public static void dispenseReportImpl(DTBMetricsProcessor p) {
        p.calls.add("dispenseReportImpl");
    }
}
