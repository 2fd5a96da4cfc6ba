// Stand-in for a media player's listener that takes an event without a value.
package media;

public interface PlaybackListener {
    void onPlaybackEvent();
}
