// Stand-in for Amazon APS's DTBAdRequest (com.amazon.device.ads): its static accessors record what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdRequest {

    public final List<String> calls = new ArrayList<>();

    public static void ReG3t07bAm(DTBAdRequest r) {
        r.calls.add("ReG3t07bAm");
    }

    public static void ye1Z78nW5ajqCUqWFx8fBQK7PhA(DTBAdRequest r, DtbMetrics metrics) {
        r.calls.add("ye1Z78nW5ajqCUqWFx8fBQK7PhA");
    }

    public static void neQyjwNGWPv0vgvWycTqwTyT2YIh(DTBAdRequest r) {
        r.calls.add("neQyjwNGWPv0vgvWycTqwTyT2YIh");
    }
}
