// Stand-in for Appodeal's JsonObjectBuilder (com.appodeal.ads.modules.common.internal.ext): fills a JSONObject.
package com.appodeal.ads.modules.common.internal.ext;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
    public final JSONObject json = new JSONObject();

    /** Puts the value under key; a null value leaves the key out. */
    public void hasValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void hasObject(String key, JSONObject value) {
        hasValue(key, value);
    }
}
