/*
 * Runs one deferred call on its target: type 0 passes it to DTBAdRequest.loadAdInBackground, any
 * other value to DTBInterstitialActivity.closeInterstitial.
 */
package com.amazon.device.ads;

public final class AdRequestOrActivityTask implements Runnable {
	public final int type;
	public final Object target;

	public AdRequestOrActivityTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdRequest.loadAdInBackground((DTBAdRequest) target);
				break;
			default:
				DTBInterstitialActivity.closeInterstitial((DTBInterstitialActivity) target);
				break;
		}
	}
}
