package app.ads;

/**
 * The callbacks that hear ad events. Interstitial events go only to the first filled slot, in the
 * order firstSlot, secondSlot, thirdSlot, dialogBackCallback; rewarded events go to
 * dismissCallback.
 */
public final class AdCallbackHolder {

    /** Splash step (DialogStep) and the callbacks that follow it. */
    public AdCallback firstSlot;

    /** Exit interstitial (BackPressAdHandler). */
    public AdCallback secondSlot;

    /** Third in line; nothing in the app fills it. */
    public AdCallback thirdSlot;

    /** The screen that preloaded interstitials (loadInterstitial). */
    public AdCallback dialogBackCallback;

    /** The screen that preloaded rewarded ads (preloadRewarded). */
    public AdCallback dismissCallback;

    /** The slot that hears the next interstitial event, or null. */
    public AdCallback first() {
        if (firstSlot != null) return firstSlot;
        if (secondSlot != null) return secondSlot;
        if (thirdSlot != null) return thirdSlot;
        return dialogBackCallback;
    }
}
