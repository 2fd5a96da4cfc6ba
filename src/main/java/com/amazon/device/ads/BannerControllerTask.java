/*
 * Defers one of four static DTBAdMRAIDBannerController calls on the stored controller, picked by
 * type in run.
 */
package com.amazon.device.ads;

public final class BannerControllerTask implements Runnable {
	public final int type;
	public final DTBAdMRAIDBannerController controller;

	public BannerControllerTask(DTBAdMRAIDBannerController controller, int type) {
		this.type = type;
		this.controller = controller;
	}

	@Override
	public void run() {
		// Types 0 to 2 pick a notify call; any other value, negative ones included, updates the
		// close indicator's visibility.
		switch (type){
			case 0:
				DTBAdMRAIDBannerController.notifyAdLeftApplication(controller);
				break;
			case 1:
				DTBAdMRAIDBannerController.notifyImpressionFired(controller);
				break;
			case 2:
				DTBAdMRAIDBannerController.notifyLoadError(controller);
				break;
			default:
				DTBAdMRAIDBannerController.updateCloseIndicatorVisibility(controller);
				break;
		}
	}
}
