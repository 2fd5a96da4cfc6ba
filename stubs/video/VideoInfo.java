// Stand-in for a media player's video info value (library internals), as app.billing.CallbackDispatcher names it; only the members it uses.
package video;

public interface VideoInfo {
}
