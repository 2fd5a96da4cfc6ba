// Stand-in for a media player's info value, handed to its listener.
package media;

public interface PlayerInfo {
}
