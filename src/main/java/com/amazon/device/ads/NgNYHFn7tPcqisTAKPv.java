package com.amazon.device.ads;

public final class NgNYHFn7tPcqisTAKPv implements Runnable {
	public final int fB7mBPSlmgJ;
	public final DTBAdMRAIDBannerController FtMZ34pDybrr1M5g;
	public final int fsaobhDtfUF4SLUBUyPZ;
	public final boolean FnbKM6vsMpwU702OQY;


	/**
	 * Type comes last here, after the int value and flag. Both are kept unchanged for the call
	 * that type selects.
	 */
	public NgNYHFn7tPcqisTAKPv(DTBAdMRAIDBannerController controller, int value1, boolean f, int type) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = controller;
		this.fsaobhDtfUF4SLUBUyPZ = value1;
		this.FnbKM6vsMpwU702OQY = f;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDBannerController.FtMZ34pDybrr1M5g(FtMZ34pDybrr1M5g, fsaobhDtfUF4SLUBUyPZ, FnbKM6vsMpwU702OQY);
				break;
			default:
				DTBAdMRAIDBannerController.FmQjns9ktkPym4gHnFC2ge(FtMZ34pDybrr1M5g, fsaobhDtfUF4SLUBUyPZ, FnbKM6vsMpwU702OQY);
				break;
		}
	}
}
