/*
 * Runs one deferred call with a second value: run casts the target and the argument to the types
 * its type selects and passes both on.
 */
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public final class AdTaskWithArgument implements Runnable {
	public final int type;
	public final Object target;
	public final Object argument;

	/**
	 * Type comes first here, and the argument must be a Map for 0, a String for 1 and 3,
	 * DtbMetrics for 2, and a List otherwise.
	 */
	public AdTaskWithArgument(int type, Object target, Object argument) {
		this.type = type;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void run() {
		switch (type){
			case 0:
				DTBAdMRAIDBannerController.executeExpand((DTBAdMRAIDBannerController) target, (Map) argument);
				break;
			case 1:
				DTBAdMRAIDController.runJavascript((DTBAdMRAIDController) target, (String) argument);
				break;
			case 2:
				DTBAdRequest.executeCallback((DTBAdRequest) target, (DtbMetrics) argument);
				break;
			case 3:
				DTBAdView.WebBridge.handleMessage((DTBAdView.WebBridge) target, (String) argument);
				break;
			default:
				DTBMetricsProcessor.submitExpiredReportImpl((DTBMetricsProcessor) target, (List) argument);
				break;
		}
	}
}
