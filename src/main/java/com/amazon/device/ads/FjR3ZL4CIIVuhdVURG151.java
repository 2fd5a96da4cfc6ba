package com.amazon.device.ads;

/**
 * Chooses one of four static calls on the controller; every type above 2 reaches the default
 * branch.
 */
public final class FjR3ZL4CIIVuhdVURG151 implements Runnable {
	public final int fB7mBPSlmgJ;
	public final DTBAdMRAIDBannerController FtMZ34pDybrr1M5g;

	public FjR3ZL4CIIVuhdVURG151(DTBAdMRAIDBannerController controller, int type) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = controller;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDBannerController.goYv78D4jKFsbJQIY(FtMZ34pDybrr1M5g);
				break;
			case 1:
				DTBAdMRAIDBannerController.fB7mBPSlmgJ(FtMZ34pDybrr1M5g);
				break;
			case 2:
				DTBAdMRAIDBannerController.FnbKM6vsMpwU702OQY(FtMZ34pDybrr1M5g);
				break;
			default:
				DTBAdMRAIDBannerController.HoKnJwisWAUSd0N7RAV(FtMZ34pDybrr1M5g);
				break;
		}
	}
}
