// Stand-in for Amazon APS's DTBMetricsProcessor (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBMetricsProcessor {

    public final List<String> calls = new ArrayList<>();

    public static void ReG3t07bAm(DTBMetricsProcessor p, List list) {
        p.calls.add("ReG3t07bAm:" + list);
    }

    public static void ye1Z78nW5ajqCUqWFx8fBQK7PhA(DTBMetricsProcessor p) {
        p.calls.add("ye1Z78nW5ajqCUqWFx8fBQK7PhA");
    }
}
