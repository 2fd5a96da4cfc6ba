package com.amazon.device.ads;

import android.view.View;

public final class oxi3kmFbrw2u implements Runnable {
	public final DTBAdMRAIDBannerController fB7mBPSlmgJ;
	public final View FtMZ34pDybrr1M5g;

	/**
	 * Accepts only a DTBAdView but stores it as View; it has no type switch.
	 */
	public oxi3kmFbrw2u(DTBAdMRAIDBannerController controller, DTBAdView view) {
		this.fB7mBPSlmgJ = controller;
		this.FtMZ34pDybrr1M5g = view;
	}

	@Override
	public void run() {
		DTBAdMRAIDBannerController.K86mLfzoA3DnPEkn(this.fB7mBPSlmgJ, this.FtMZ34pDybrr1M5g);
	}
}
