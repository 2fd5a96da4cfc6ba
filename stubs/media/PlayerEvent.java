// Stand-in for a media player's event value, handed to its listener.
package media;

public interface PlayerEvent {
}
