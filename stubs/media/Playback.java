// Stand-in for a media player's listener set (library internals), as app.billing.CallbackDispatcher names it; only the members it uses.
package media;

import video.VideoInfo;

import java.util.List;

public final class Playback {
    public interface Listener {
        void onListChanged(List list);

        void onVideoInfoChanged(VideoInfo info);
    }
}
