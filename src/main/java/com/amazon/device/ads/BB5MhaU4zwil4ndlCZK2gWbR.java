package com.amazon.device.ads;

/**
 * Runs one of two static controller calls chosen by type.
 */
public final class BB5MhaU4zwil4ndlCZK2gWbR implements Runnable {
	public final int fB7mBPSlmgJ;
	public final DTBAdMRAIDBannerController FtMZ34pDybrr1M5g;

	public BB5MhaU4zwil4ndlCZK2gWbR(DTBAdMRAIDBannerController controller, int type) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = controller;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDBannerController.gp4sRIRj7jddWfLL3zHi(FtMZ34pDybrr1M5g);
				break;
			// Every type except 0 lands here.
			default:
				DTBAdMRAIDBannerController.JMu0x2KFmDLBr0evOGckgGMJk(FtMZ34pDybrr1M5g);
				break;
		}
	}
}
