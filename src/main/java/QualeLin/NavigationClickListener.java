/*
 * Profile screen click handler chosen by mode: 0 plays the fragment's swing animation, and any
 * other mode leaves for the rating screen.
 */
package QualeLin;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.db.DbAssetCopier;

import com.R;

public final class NavigationClickListener implements View.OnClickListener
{


    public final ProfileFragment target;
    public final int mode;

    public NavigationClickListener(ProfileFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                target.startSwingAnimation();
                return;
            default:
                Fragment targetFragment = this.target;
                // DbAssetCopier.clearBackStack runs on the activity's fragment manager before the
                // replace, and the replace itself is not added to the back stack.
                DbAssetCopier.clearBackStack(targetFragment.getActivity().getSupportFragmentManager());
                FragmentManager supportFragmentManager = targetFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                transaction.setReorderingAllowed(true);
                // RatingFragment is committed under the tag "SearchFragment", so lookups by that
                // tag find it.
                transaction.replace(R.id.fragment_container, new RatingFragment(), "SearchFragment");
                transaction.commit();
                return;
        }
    }
}
