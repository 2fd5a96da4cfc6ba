package com.amazon.device.ads;

public final class BannerMoveToDefaultTask implements Runnable {
	public final int type;
	public final DTBAdMRAIDBannerController controller;
	public final int duration;
	public final boolean unload;


	/**
	 * Type comes last here, after the duration and unload flag. Both are kept unchanged for the call
	 * that type selects.
	 */
	public BannerMoveToDefaultTask(DTBAdMRAIDBannerController controller, int duration, boolean unload, int type) {
		this.type = type;
		this.controller = controller;
		this.duration = duration;
		this.unload = unload;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdMRAIDBannerController.moveResizedToDefaultImpl(controller, duration, unload);
				break;
			default:
				DTBAdMRAIDBannerController.moveExpandedToDefaultImpl(controller, duration, unload);
				break;
		}
	}
}
