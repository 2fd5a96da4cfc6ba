package com.amazon.device.ads;

/**
 * Target is held as Object and cast by type, so a wrong pairing fails when run, not when built.
 */
public final class OLhoZT2b7RPYgMW7bHE7PUJd9x implements Runnable {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;

	public OLhoZT2b7RPYgMW7bHE7PUJd9x(Object controller, int i) {
		this.fB7mBPSlmgJ = i;
		this.FtMZ34pDybrr1M5g = controller;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDController.AgPTrYVL5H((DTBAdMRAIDController) FtMZ34pDybrr1M5g);
				break;
			case 1:
				DTBAdMRAIDInterstitialController.TuhiO8tUJYvjU7TVa((DTBAdMRAIDInterstitialController) FtMZ34pDybrr1M5g);
				break;
			case 2:
				DTBAdRequest.ReG3t07bAm((DTBAdRequest) FtMZ34pDybrr1M5g);
				break;
			// Types 3 and above expect a DTBMetricsConfiguration.
			default:
				DTBMetricsConfiguration.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBMetricsConfiguration) FtMZ34pDybrr1M5g);
				break;
		}
	}
}
