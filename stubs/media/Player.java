// Stand-in for a media player and its listener, as app.billing.BillingCallback uses them; only the members it uses.
package media;

public interface Player {
    interface Listener {
        void onInfoChanged(PlayerInfo info);

        void onActiveChanged(boolean active);

        void onPlayerEvent(PlayerEvent event);
    }
}
