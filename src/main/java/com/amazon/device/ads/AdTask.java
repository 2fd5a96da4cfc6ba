/*
 * Runs one deferred call: run casts the stored target by type and passes it to a static method of
 * DTBAdMRAIDController, DTBAdMRAIDInterstitialController or DTBAdRequest for types 0 to 2, or of
 * DTBMetricsConfiguration for any other value.
 */
package com.amazon.device.ads;

public final class AdTask implements Runnable {
	public final int type;
	public final Object target;

	public AdTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdMRAIDController.hideAdView((DTBAdMRAIDController) target);
				break;
			case 1:
				DTBAdMRAIDInterstitialController.notifyAdLoaded((DTBAdMRAIDInterstitialController) target);
				break;
			case 2:
				DTBAdRequest.refreshAd((DTBAdRequest) target);
				break;
			default:
				DTBMetricsConfiguration.loadConfigurationFromWeb((DTBMetricsConfiguration) target);
				break;
		}
	}
}
