/*
 * Event backed by a string-keyed map that is kept as given rather than copied, and turned into a
 * new JSONObject on each toJson call.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import java.util.Map;

import org.json.JSONObject;

public final class MapEventData implements EventData {
    public final Map<String, Object> data;

    @Override
    public final JSONObject toJson() {
        return new JSONObject(data);
    }

    public MapEventData(Map<String, ? extends Object> data) {
        this.data = (Map<String, Object>) data;
    }

    @Override
    public final Map<String, Object> getData() {
        return data;
    }
}
