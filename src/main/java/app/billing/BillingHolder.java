package app.billing;

import app.dispatch.Listener;

/**
 * The main activity's splash-exit listener; target is the activity that receives the splash
 * provider.
 */
public final class BillingHolder implements Listener {
    public final Object target;

    public BillingHolder(Object target) {
        this.target = target;
    }
}
