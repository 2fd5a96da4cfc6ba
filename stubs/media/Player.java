// Stand-in for a media player and its listener, as app.billing.BillingCallback and app.billing.CallbackDispatcher use them; only the members they use.
package media;

import video.VideoInfo;

import java.util.List;

public interface Player {
    interface Listener {
        void onInfoChanged(PlayerInfo info);

        void onActiveChanged(boolean active);

        void onPlayerEvent(PlayerEvent event);

        void onListChanged(List list);

        void onVideoInfoChanged(VideoInfo info);
    }
}
