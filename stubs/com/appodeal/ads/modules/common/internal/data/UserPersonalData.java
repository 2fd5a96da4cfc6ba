// Stand-in for Appodeal's UserPersonalData (com.appodeal.ads.modules.common.internal.data): ad id and user extras.
package com.appodeal.ads.modules.common.internal.data;

import java.util.UUID;

import org.json.JSONObject;

public class UserPersonalData {
    private final String ifa;
    private final boolean adIdGenerated;
    public final JSONObject cachedToken = new JSONObject();
    public final JSONObject extraData = new JSONObject();

    /** Without an advertising id, a random one is made and marked as generated. */
    public UserPersonalData(String advertisingId) {
        adIdGenerated = advertisingId == null;
        ifa = adIdGenerated ? UUID.randomUUID().toString() : advertisingId;
    }

    public String getIfa() {
        return ifa;
    }

    public boolean wasAdIdGenerated() {
        return adIdGenerated;
    }

    public JSONObject getCachedToken() {
        return cachedToken;
    }

    public JSONObject getExtraData() {
        return extraData;
    }
}
