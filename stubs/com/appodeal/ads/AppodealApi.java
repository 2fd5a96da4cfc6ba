// Stand-in for Appodeal's AppodealApi (com.appodeal.ads): one API call, its address and JSON body.
package com.appodeal.ads;

import org.json.JSONObject;

public class AppodealApi {
    public final String url;
    public final JSONObject body;

    public AppodealApi(String url, JSONObject body) {
        this.url = url;
        this.body = body;
    }
}
