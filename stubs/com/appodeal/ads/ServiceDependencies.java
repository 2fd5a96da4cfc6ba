// Stand-in for Appodeal's ServiceDependencies (com.appodeal.ads): what every analytics service is given.
package com.appodeal.ads;

import java.util.Map;

public class ServiceDependencies {
    public final Map<String, Object> dependencies;

    public ServiceDependencies(Map<String, Object> dependencies) {
        this.dependencies = dependencies;
    }
}
