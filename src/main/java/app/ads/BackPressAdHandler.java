/*
 * Handles the back button: it pops the fragment back stack first, and when that stack is empty it
 * tries to show an interstitial ad before leaving. It puts a temporary callback in the owner's
 * listenerHolder secondSlot, so the exit dialog appears once the ad is on screen. The callback
 * clears that slot again on dismissal. If no ad is shown, the activity finishes at once.
 */
package app.ads;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.MyApplication;
import com.R;

import java.util.ArrayList;

/**
 * Uses AdManager.listenerHolder for secondary callback.
 */
public final class BackPressAdHandler extends OnBackPressedCallback {

    public final AdManager owner;

    public BackPressAdHandler(AdManager owner) {
        // Passing true enables the callback from the start, so every back press reaches it.
        super(true);
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        int fragmentCount = 0;
        ArrayList<androidx.fragment.app.BackStackRecord> fragments = MyApplication.instance.mainActivity.getSupportFragmentManager().backStack;
        // A null back stack list counts as zero fragments, which leads to the ad path.
        if (fragments != null) fragmentCount = fragments.size();
        if (fragmentCount > 0) {
            try {
                MyApplication.instance.mainActivity.getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                // A failed pop ends the handling, so a pop error never leads on to showing an ad
                // or finishing.
                return;
            }
            return;
        }

        // The interstitial callback tries firstSlot before secondSlot, so this callback gets ad
        // events only while firstSlot is null.
        this.owner.listenerHolder.secondSlot = new AdCallback() {
            @Override
            public final void onShown() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                    builder.setTitle(R.string.exit_dialog_title);
                    builder.setMessage(R.string.exit_dialog_message);
                    builder.setPositiveButton(R.string.ok, new DialogPositiveClickListener());
                    builder.setNegativeButton(R.string.invite_all_cancel, null);
                    builder.show();
                } catch (Exception e) {

                }
            }

            @Override
            public final void onDismissed() {
                BackPressAdHandler.this.owner.listenerHolder.secondSlot = null;
            }
        };

        // showInterstitial returns whether an ad was put on screen; when it reports false, nothing
        // would ever fire the callback set above.
        boolean adShown = this.owner.showInterstitial();

        if (!adShown) {
            MyApplication.instance.mainActivity.finish();
        }
    }
}
