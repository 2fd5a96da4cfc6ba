// Stand-in for Appodeal's JsonArrayBuilder (com.appodeal.ads.modules.common.internal.ext): fills a JSONArray.
package com.appodeal.ads.modules.common.internal.ext;

import java.util.List;

import org.json.JSONArray;

public class JsonArrayBuilder {
    public final JSONArray json = new JSONArray();

    public void putValues(List<?> values) {
        for (Object value : values) {
            json.put(value);
        }
    }
}
