// Stand-in for a video frame-release helper (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package video;

import android.view.Display;

public final class FrameReleaseHelper {
    /** frame duration of the display, or C.TIME_UNSET */
    public long frameDurationNs;
    /** vsync offset, or C.TIME_UNSET */
    public long frameOffsetNs;

    public static final class DisplayWatcher {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
