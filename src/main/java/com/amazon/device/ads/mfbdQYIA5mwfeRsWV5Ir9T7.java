package com.amazon.device.ads;

import android.view.View;

public final class mfbdQYIA5mwfeRsWV5Ir9T7 {
	/**
	 * The body is empty, so calling it leaves both arguments untouched.
	 */
	public static void ye1Z78nW5ajqCUqWFx8fBQK7PhA(DTBAdVideoListener listener, View view) {
	}

}
