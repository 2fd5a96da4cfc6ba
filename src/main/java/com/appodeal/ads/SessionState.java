/*
 * Session-level state, created by passing 1 to StateHolder.State's constructor.
 */
package com.appodeal.ads;

public final class SessionState extends StateHolder.State {

    public SessionState() {
        super(1);
    }
}
