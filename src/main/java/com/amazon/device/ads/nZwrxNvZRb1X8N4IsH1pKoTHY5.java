package com.amazon.device.ads;

/**
 * Type 0 expects a DTBAdMRAIDInterstitialController; every other value casts the target to
 * DtbMetrics.Submitter.
 */
public final class nZwrxNvZRb1X8N4IsH1pKoTHY5 implements Runnable {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;

	public nZwrxNvZRb1X8N4IsH1pKoTHY5(Object target1, int i) {
		this.fB7mBPSlmgJ = i;
		this.FtMZ34pDybrr1M5g = target1;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDInterstitialController.aK3APsa8lX7uNbMKyHUlBBc9m((DTBAdMRAIDInterstitialController) FtMZ34pDybrr1M5g);
				break;
			default:
				DtbMetrics.Submitter.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DtbMetrics.Submitter) FtMZ34pDybrr1M5g);
				break;
		}
	}
}
