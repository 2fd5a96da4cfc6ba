/*
 * Defers DTBAdMRAIDBannerController.notifyAdClicked for one controller and view; the view is taken
 * as a DTBAdView but kept as a plain View.
 */
package com.amazon.device.ads;

import android.view.View;

public final class BannerClickTask implements Runnable {
	public final DTBAdMRAIDBannerController controller;
	public final View view;

	public BannerClickTask(DTBAdMRAIDBannerController controller, DTBAdView view) {
		this.controller = controller;
		this.view = view;
	}

	@Override
	public void run() {
		DTBAdMRAIDBannerController.notifyAdClicked(this.controller, this.view);
	}
}
