package com.amazon.device.ads;

/**
 * Type 0 makes a DTBAdRequest call; any other value treats the target as DTBInterstitialActivity.
 */
public final class f7vIho8hugVxzQURdnW implements Runnable {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;

	public f7vIho8hugVxzQURdnW(Object target1, int i) {
		this.fB7mBPSlmgJ = i;
		this.FtMZ34pDybrr1M5g = target1;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdRequest.neQyjwNGWPv0vgvWycTqwTyT2YIh((DTBAdRequest) FtMZ34pDybrr1M5g);
				break;
			default:
				DTBInterstitialActivity.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBInterstitialActivity) FtMZ34pDybrr1M5g);
				break;
		}
	}
}
