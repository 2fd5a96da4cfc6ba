// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy, as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
