// Stand-in for Firestore's ConnectivityMonitor: the network reachability states.
package app.remote;

public final class Reachability {
    public enum State { REACHABLE, UNREACHABLE }
}
