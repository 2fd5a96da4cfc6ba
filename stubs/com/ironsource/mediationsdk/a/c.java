// Stand-in for ironSource's event (com.ironsource.mediationsdk.a.c): event id, duration and parameters.
package com.ironsource.mediationsdk.a;

import org.json.JSONObject;

public class c {
    public final int id;
    public final long duration;
    public final JSONObject params;

    public c(int id, long duration, JSONObject params) {
        this.id = id;
        this.duration = duration;
        this.params = params;
    }
}
