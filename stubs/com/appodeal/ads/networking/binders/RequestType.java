// Stand-in for Appodeal's RequestType (com.appodeal.ads.networking.binders): the parts a request is bound from.
package com.appodeal.ads.networking.binders;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public enum RequestType {
    AdRequest,
    Sessions,
    Adapters,
    AdStat,
    Get;

    public static final Collection<RequestType> all = Collections.unmodifiableList(Arrays.asList(values()));
}
