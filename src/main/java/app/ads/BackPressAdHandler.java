package app.ads;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import java.util.ArrayList;

/**
 * Uses AdManager.listenerHolder for secondary callback.
 */
public final class BackPressAdHandler extends OnBackPressedCallback {

    public final AdManager owner;

    public BackPressAdHandler(AdManager owner) {
        // Enabled from construction, so it takes every back press.
        super(true);
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        int fragmentCount = 0;
        ArrayList<androidx.fragment.app.AOSdH0cI7D07C> fragments = MyApplication.instance.mainActivity.KddbhSHVHd5v55TKeD2aIzZe0oTpv().AgPTrYVL5H;
        if (fragments != null) fragmentCount = fragments.size();
        // With fragments present, back goes to that call and no ad or exit follows, even if it
        // throws.
        if (fragmentCount > 0) {
            try {
                MyApplication.instance.mainActivity.KddbhSHVHd5v55TKeD2aIzZe0oTpv().Y1XpGDMfxP2u();
            } catch (Exception e) {
                return;
            }
            return;
        }

        // Replaced on each press; it runs only while the primary slot is empty.
        this.owner.listenerHolder.secondaryCallback = new AdCallbacks.AdCallback() {
            @Override
            public final void onShown() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                    builder.ReG3t07bAm(2131886154);
                    builder.ye1Z78nW5ajqCUqWFx8fBQK7PhA(2131886153);
                    builder.setPositiveButton(2131886366, new DialogPositiveClickListener());
                    builder.setNegativeButton(2131886121, null);
                    builder.neQyjwNGWPv0vgvWycTqwTyT2YIh();
                } catch (Exception e) {

                }
            }

            @Override
            public final void onDismissed() {
                // Cleared after dismissal so later interstitials don't show this dialog.
                BackPressAdHandler.this.owner.listenerHolder.secondaryCallback = null;
            }
        };

        boolean adShown = this.owner.showInterstitial();

        // With no interstitial shown, the activity closes at once.
        if (!adShown) {
            MyApplication.instance.mainActivity.finish();
        }
    }
}
