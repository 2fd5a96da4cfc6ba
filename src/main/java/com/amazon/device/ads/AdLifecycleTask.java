/*
 * Runs one deferred call: run casts the stored target to the class its type selects and calls that
 * class's static method with it.
 */
package com.amazon.device.ads;

/**
 * Dispatches over six target classes by type. Type 4 makes the same DTBAdRequest call as type 0
 * of AdRequestOrActivityTask.
 */
public final class AdLifecycleTask implements Runnable {
	public final int type;
	public final Object target;

	public AdLifecycleTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void run() {
		// Any type outside 0 to 4 falls to the default, and a target not of the selected class
		// throws ClassCastException only when run, not when constructed.
		switch (type){
			case 0:
				DTBAdMRAIDBannerController.unloadAdView((DTBAdMRAIDBannerController) target);
				break;
			case 1:
				DTBAdMRAIDController.loadBlankPage((DTBAdMRAIDController) target);
				break;
			case 2:
				DTBAdMRAIDInterstitialController.notifyAdFailed((DTBAdMRAIDInterstitialController) target);
				break;
			case 3:
				DTBBidInspector$1.runInspection((DTBBidInspector$1) target);
				break;
			case 4:
				DTBAdRequest.loadAdInBackground((DTBAdRequest) target);
				break;
			default:
				DTBMetricsProcessor.dispenseReportImpl((DTBMetricsProcessor) target);
				break;
		}
	}
}
