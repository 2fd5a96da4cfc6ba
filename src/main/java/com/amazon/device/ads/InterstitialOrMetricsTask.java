/*
 * Defers one call on its target: type 0 passes a DTBAdMRAIDInterstitialController to
 * notifyAdClosed, any other value a DtbMetrics.Submitter to sendMetrics.
 */
package com.amazon.device.ads;

public final class InterstitialOrMetricsTask implements Runnable {
	public final int type;
	public final Object target;

	public InterstitialOrMetricsTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdMRAIDInterstitialController.notifyAdClosed((DTBAdMRAIDInterstitialController) target);
				break;
			default:
				DtbMetrics.Submitter.sendMetrics((DtbMetrics.Submitter) target);
				break;
		}
	}
}
