/*
 * Static default for a video-completed callback that takes no action.
 */
package com.amazon.device.ads;

import android.view.View;

public final class DTBAdVideoListenerDefaults {
	public static void onVideoCompleted(DTBAdVideoListener listener, View view) {
	}

}
