// Stand-in for a media player's video info value (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package video;

public interface VideoInfo {
}
