/*
 * Routes a touch to one static handler chosen by type and returns its result, which tells Android
 * whether the touch was consumed.
 */
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
	public final int type;
	public final Object target;

	public AdTouchListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Any type other than 0 or 1 is treated as a DTBAdView touch.
		switch (type){
			case 0:
				return DTBAdMRAIDController.onCloseIndicatorTouch((DTBAdMRAIDController) target, view, event);
			case 1:
				return DTBAdMRAIDExpandedController.onExpandedViewTouch((DTBAdMRAIDExpandedController) target, view, event);
			default:
				return DTBAdView.onAdViewTouch((DTBAdView) target, view, event);
		}
	}
}
