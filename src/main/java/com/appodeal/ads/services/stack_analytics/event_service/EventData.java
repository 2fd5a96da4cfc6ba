/*
 * An event offered both as JSON and as a key-value map.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import java.util.Map;

import org.json.JSONObject;

public interface EventData {
    JSONObject toJson();

    Map<String, Object> getData();
}
