// Stand-in for an ExoPlayer listener that is told when its event items are bound and when it connects.
package media;

public interface Client {
    void onItemsBound();

    void connect();

    final class Item {
    }
}
