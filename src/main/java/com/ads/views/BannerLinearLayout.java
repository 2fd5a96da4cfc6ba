/*
 * Banner container that can swallow touches meant for its children, either permanently through
 * disableAllClicks or until the wall-clock time in disableUntilMillis.
 */
package com.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BannerLinearLayout extends LinearLayout {
	public long disableUntilMillis;
	public boolean disableAllClicks = false;
	public long preventTimeMillis;

	public BannerLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.disableAllClicks) {
			return true;
		}
		// Returning true intercepts the gesture so children never see it. For example, with
		// disableUntilMillis set 5000 ms ahead, touches are blocked for five seconds, while the
		// default of 0 blocks nothing.
		return (System.currentTimeMillis() < this.disableUntilMillis);
	}

	public void setDisableAllClicks(boolean disableAllClicks) {
		this.disableAllClicks = disableAllClicks;
	}

	public void setPreventTimeMillis(long preventTimeMillis) {
		this.preventTimeMillis = preventTimeMillis;
	}
}
