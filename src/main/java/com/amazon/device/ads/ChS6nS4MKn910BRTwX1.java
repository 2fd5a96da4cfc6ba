package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for three controller kinds. The type picks the cast, so a mismatched object fails
 * with ClassCastException on touch.
 */
public final class ChS6nS4MKn910BRTwX1 implements View.OnTouchListener {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;

	public ChS6nS4MKn910BRTwX1(Object o, int type) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = o;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (fB7mBPSlmgJ){
			case 0:
				return DTBAdMRAIDController.neQyjwNGWPv0vgvWycTqwTyT2YIh((DTBAdMRAIDController) FtMZ34pDybrr1M5g, view, event);
			case 1:
				return DTBAdMRAIDExpandedController.TuhiO8tUJYvjU7TVa((DTBAdMRAIDExpandedController) FtMZ34pDybrr1M5g, view, event);
			// Any type other than 0 or 1 expects a DTBAdView.
			default:
				return DTBAdView.ReG3t07bAm((DTBAdView) FtMZ34pDybrr1M5g, view, event);
		}
	}
}
