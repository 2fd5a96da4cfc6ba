/*
 * Reacts to an ad load by showing a promo dialog and placing a callback in the ad manager's first
 * listener slot. If the ad is shown, that callback is swapped for one that clears the slot on
 * dismissal. A show failure or a load failure clears the slot. Being shown and both failures pass
 * the host's activity to MainActivity.runOnMainThread.
 */
package app.billing;

import app.ads.AdCallback;

import app.ads.AdManager;

import com.MainActivity;

public final class DialogStep extends AdCallback {
    public final HttpResultCallback host;
    public final AdManager adManager;

    public DialogStep(HttpResultCallback host, AdManager adManager) {
        this.host = host;
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded() {
        adManager.showPromoDialog();

        AdCallback callback = new AdCallback() {

            @Override
            public void onShown() {
                adManager.listenerHolder.firstSlot = new AdCallback() {

                    @Override
                    public final void onDismissed() {
                        adManager.listenerHolder.firstSlot = null;
                    }
                };

                MainActivity.runOnMainThread(host.activity);
            }

            @Override
            public void onShowFailed() {
                MainActivity.runOnMainThread(host.activity);
                adManager.listenerHolder.firstSlot = null;
            }
        };

        // The slot is filled only after showPromoDialog returns.
        adManager.listenerHolder.firstSlot = callback;
    }

    @Override
    public final void onFailed() {
        MainActivity.runOnMainThread(host.activity);
        adManager.listenerHolder.firstSlot = null;
    }
}
