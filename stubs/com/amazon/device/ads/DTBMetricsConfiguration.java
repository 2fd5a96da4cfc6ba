// Stand-in for Amazon APS's DTBMetricsConfiguration (com.amazon.device.ads): its static accessor records what ran.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBMetricsConfiguration {

    public final List<String> calls = new ArrayList<>();

    public static void loadConfigurationFromWeb(DTBMetricsConfiguration c) {
        c.calls.add("loadConfigurationFromWeb");
    }
}
