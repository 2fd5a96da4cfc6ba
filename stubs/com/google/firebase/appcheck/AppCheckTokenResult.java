// Stand-in for App Check's AppCheckTokenResult, as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.appcheck;

public interface AppCheckTokenResult {
    /** the error, or null */
    Exception getError();

    String getToken();
}
