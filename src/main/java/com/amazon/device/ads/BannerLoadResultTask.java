/*
 * Defers reporting a banner load to its controller: type 0 calls notifyAdLoaded and any other
 * value calls notifyAdFailed, so an unexpected type reports failure.
 */
package com.amazon.device.ads;

public final class BannerLoadResultTask implements Runnable {
	public final int type;
	public final DTBAdMRAIDBannerController controller;

	public BannerLoadResultTask(DTBAdMRAIDBannerController controller, int type) {
		this.type = type;
		this.controller = controller;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdMRAIDBannerController.notifyAdLoaded(controller);
				break;
			default:
				DTBAdMRAIDBannerController.notifyAdFailed(controller);
				break;
		}
	}
}
