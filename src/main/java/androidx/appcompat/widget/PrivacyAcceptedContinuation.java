package androidx.appcompat.widget;

import com.MainActivity;
import com.MyApplication;

/**
 * Continuation started on a background thread once the privacy terms are accepted (mode 5): it
 * leaves the privacy screen by running the main activity's start routing on the UI thread.
 */
public final class PrivacyAcceptedContinuation implements Runnable {
    public final Object target;
    public final int mode;

    public PrivacyAcceptedContinuation(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity activity = MyApplication.instance.mainActivity;
        activity.runOnUiThread(activity::checkPrivacyConsent);
    }
}
