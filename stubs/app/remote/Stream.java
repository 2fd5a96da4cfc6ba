// Stand-in for Firestore's AbstractStream: its observer hands each received message to the stream.
package app.remote;

public interface Stream {
    void onMessage(Object message);

    final class Listener {
        public final Stream outer;

        public Listener(Stream outer) {
            this.outer = outer;
        }
    }
}
