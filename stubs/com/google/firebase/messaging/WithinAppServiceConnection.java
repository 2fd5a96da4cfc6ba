// Stand-in for Firebase Messaging's WithinAppServiceConnection and its BindRequest, as app.billing.BillingCallback uses them; only the members it uses.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {
    public static final class BindRequest {
        public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    }
}
