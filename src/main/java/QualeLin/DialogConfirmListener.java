/*
 * Dialog button handler whose behavior depends on the mode fixed at construction. Mode 0 reveals
 * the rating screen: it fades in and enables the action button, shows the restore menu, hides both
 * status texts and loads the fragment's prepared image request into the avatar. Every other mode
 * moves on through showFinishFragment.
 */
package QualeLin;

import android.content.DialogInterface;
import android.view.View;

import com.MyApplication;
import com.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RatingFragment ratingFragment;

    public DialogConfirmListener(RatingFragment ratingFragment, int mode) {
        this.mode = mode;
        this.ratingFragment = ratingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // Mode 0 does nothing once the main activity is gone, because the menu call goes
                // through it.
                if (MyApplication.instance.mainActivity != null) {
                    YoYo.with(Techniques.FadeIn).duration(300).playOn(ratingFragment.actionButton);
                    ratingFragment.actionButton.setEnabled(true);
                    MyApplication.instance.mainActivity.setRestoreMenuVisible(true);
                    ratingFragment.rootView.findViewById(R.id.status_subtitle).setVisibility(View.GONE);
                    ratingFragment.rootView.findViewById(R.id.status_title).setVisibility(View.GONE);
                    // The image request held by the fragment is only started here, after the
                    // status texts are hidden; null means no load callback.
                    ratingFragment.imageRequest.into(ratingFragment.avatarView, null);
                    YoYo.with(Techniques.FadeIn).duration(500).playOn(ratingFragment.avatarView);
                    return;
                }
                return;
            default:
                ratingFragment.showFinishFragment();
                return;
        }
    }
}
