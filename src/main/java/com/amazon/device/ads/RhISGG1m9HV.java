package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

/**
 * Type comes first here. Both objects are cast by type: type 1 needs a DTBAdMRAIDController and a
 * String, type 2 a DTBAdRequest and DtbMetrics.
 */
public final class RhISGG1m9HV implements Runnable {
	public final int fB7mBPSlmgJ;
	public final Object FtMZ34pDybrr1M5g;
	public final Object fsaobhDtfUF4SLUBUyPZ;

	public RhISGG1m9HV(int type, Object first, Object second) {
		this.fB7mBPSlmgJ = type;
		this.FtMZ34pDybrr1M5g = first;
		this.fsaobhDtfUF4SLUBUyPZ = second;
	}

	@Override
	public void run() {
		switch (fB7mBPSlmgJ){
			case 0:
				DTBAdMRAIDBannerController.TuhiO8tUJYvjU7TVa((DTBAdMRAIDBannerController) FtMZ34pDybrr1M5g, (Map) fsaobhDtfUF4SLUBUyPZ);
				break;
			case 1:
				DTBAdMRAIDController.ReG3t07bAm((DTBAdMRAIDController) FtMZ34pDybrr1M5g, (String) fsaobhDtfUF4SLUBUyPZ);
				break;
			case 2:
				DTBAdRequest.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBAdRequest) FtMZ34pDybrr1M5g, (DtbMetrics) fsaobhDtfUF4SLUBUyPZ);
				break;
			case 3:
				DTBAdView.WebBridge.ye1Z78nW5ajqCUqWFx8fBQK7PhA((DTBAdView.WebBridge) FtMZ34pDybrr1M5g, (String) fsaobhDtfUF4SLUBUyPZ);
				break;
			// Any type above 3 expects a DTBMetricsProcessor and a List.
			default:
				DTBMetricsProcessor.ReG3t07bAm((DTBMetricsProcessor) FtMZ34pDybrr1M5g, (List) fsaobhDtfUF4SLUBUyPZ);
				break;
		}
	}
}
