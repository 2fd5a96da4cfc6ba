package com.amazon.device.ads;

/**
 * Dispatches over five target classes by type. Type 4 makes the same DTBAdRequest call as type 0
 * of f7vIho8hugVxzQURdnW.
 */
public final class Z6YYWuzDWeLH7rzofSHYnoiTfGqa implements Runnable {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;

	public Z6YYWuzDWeLH7rzofSHYnoiTfGqa(Object controller, int type) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = controller;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDBannerController.W8klUUYSaxdpwKsZKI((DTBAdMRAIDBannerController) FtMZ34pDybrr1M5g);
				break;
			case 1:
				DTBAdMRAIDController.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBAdMRAIDController) FtMZ34pDybrr1M5g);
				break;
			case 2:
				DTBAdMRAIDInterstitialController.K86mLfzoA3DnPEkn((DTBAdMRAIDInterstitialController) FtMZ34pDybrr1M5g);
				break;
			case 3:
				DTBBidInspector$1.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBBidInspector$1) FtMZ34pDybrr1M5g);
				break;
			case 4:
				DTBAdRequest.neQyjwNGWPv0vgvWycTqwTyT2YIh((DTBAdRequest) FtMZ34pDybrr1M5g);
				break;
			// Types 5 and above cast the target to DTBMetricsProcessor.
			default:
				DTBMetricsProcessor.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBMetricsProcessor) FtMZ34pDybrr1M5g);
				break;
		}
	}
}
