package app.billing;

import app.ads.AdCallback;

import app.ads.AdManager;

import com.MainActivity;

public final class DialogStep extends AdCallback {
    public final HttpResultCallback handler;
    public final AdManager listener;

    public DialogStep(HttpResultCallback handler, AdManager listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // Every outcome, shown, show failed or failed, calls runOnMainThread with the activity
        // once.
        listener.showPromoDialog();

        AdCallback callback = new AdCallback() {

            @Override
            public void onShown() {
                // Once shown, the holder gets a callback that clears itself on dismissal.
                listener.listenerHolder.firstSlot = new AdCallback() {

                    @Override
                    public final void onDismissed() {
                        listener.listenerHolder.firstSlot = null;
                    }
                };

                MainActivity.runOnMainThread(handler.activity);
            }

            @Override
            public void onShowFailed() {
                MainActivity.runOnMainThread(handler.activity);
                // The holder is cleared so no stale callback stays installed after a failure.
                listener.listenerHolder.firstSlot = null;
            }
        };

        listener.listenerHolder.firstSlot = callback;
    }

    @Override
    public final void onFailed() {
        MainActivity.runOnMainThread(handler.activity);
        listener.listenerHolder.firstSlot = null;
    }
}
