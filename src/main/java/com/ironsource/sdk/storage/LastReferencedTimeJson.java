/*
 * A JSON object holding one field with its construction time in epoch milliseconds.
 */
package com.ironsource.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

public final class LastReferencedTimeJson extends JSONObject {
    private static final String EXTRA_KEY_LAST_REFERENCED_TIME = "lastReferencedTime";

    public LastReferencedTimeJson() throws JSONException {
        // Captured once here, so the stored time stays fixed after construction.
        put(EXTRA_KEY_LAST_REFERENCED_TIME, System.currentTimeMillis());
    }
}
