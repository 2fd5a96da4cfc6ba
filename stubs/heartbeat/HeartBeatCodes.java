// Stand-in for Firebase's HeartBeatInfo codes (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package heartbeat;

public final class HeartBeatCodes {
    public enum HeartBeat {
        NONE, SDK, GLOBAL, COMBINED
    }

    public static int toCode(HeartBeat heartBeat) {
        return heartBeat.ordinal();
    }
}
