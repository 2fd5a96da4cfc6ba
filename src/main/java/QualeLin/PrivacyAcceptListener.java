/*
 * Handles acceptance of the privacy policy. It shows a progress bar, hides the accept button, logs
 * an analytics event and saves the accepted flag in the SETTINGS preferences. The remaining work
 * then runs on a newly started thread.
 */
package QualeLin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.PrivacyAcceptedContinuation;

import com.MyApplication;
import com.R;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final PrivacyPolicyFragment fragment;
    public final Button acceptButton;

    public PrivacyAcceptListener(PrivacyPolicyFragment privacyPolicyFragment, Button button) {
        this.fragment = privacyPolicyFragment;
        this.acceptButton = button;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyFragment privacyPolicyFragment = this.fragment;
        Button button = this.acceptButton;
        privacyPolicyFragment.getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // INVISIBLE: the button keeps its space but takes no further taps.
        button.setVisibility(View.INVISIBLE);
        MyApplication.instance.analytics.logEvent("PRIVACY_ACCEPTED", null);
        // apply writes the flag to disk asynchronously, but the value is already visible in memory
        // before the thread below starts.
        SharedPreferences.Editor edit = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        edit.putBoolean("PRIVACY_ACCEPTED", true);
        edit.apply();
        // Each tap that reaches this line starts its own thread with the continuation.
        new Thread(new PrivacyAcceptedContinuation(privacyPolicyFragment, 5)).start();
    }
}
