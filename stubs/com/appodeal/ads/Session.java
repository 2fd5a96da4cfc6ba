// Stand-in for Appodeal's Session (com.appodeal.ads): one SDK session, known by its id.
package com.appodeal.ads;

public class Session {
    private final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
