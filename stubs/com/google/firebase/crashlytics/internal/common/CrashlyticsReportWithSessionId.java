// Stand-in for Crashlytics' CrashlyticsReportWithSessionId, as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public interface CrashlyticsReportWithSessionId {
    String getSessionId();

    File getReportFile();
}
