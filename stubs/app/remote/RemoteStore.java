// Stand-in for Firestore's RemoteStore: keeps the online state; with no real streams, a restart is only counted.
package app.remote;

import lookup.Connection;

public final class RemoteStore {
    public final Network network = new Network();
    public boolean streamsActive;
    public int restarts;

    public void restartStreams() {
        restarts++;
        network.status = Connection.UNKNOWN;
    }

    public static final class Network {
        public Connection status = Connection.UNKNOWN;
    }
}
