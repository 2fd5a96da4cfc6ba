// Stand-in for Crashlytics' CrashlyticsNativeComponent, as app.billing.BillingCallback uses it.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
