// Stand-in for Appodeal's SessionStore (com.appodeal.ads): the sessions kept in memory, by id.
package com.appodeal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionStore {
    public static final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private SessionStore() {}

    public static void remove(String id) {
        sessions.remove(id);
    }
}
