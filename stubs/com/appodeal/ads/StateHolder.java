// Stand-in for Appodeal's StateHolder (com.appodeal.ads): state kinds and the session key they hold.
package com.appodeal.ads;

public class StateHolder {
    public static class State {
        public final int kind;
        public String sessionKey;

        public State(int kind) {
            this.kind = kind;
        }
    }
}
