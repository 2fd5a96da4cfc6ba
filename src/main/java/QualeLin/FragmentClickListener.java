/*
 * Shared click handler whose mode picks both the fragment type and the action. The actions are:
 * starting the rating screen's animations, saving app data and moving from the age page to the bio
 * page, submitting a username, or opening photo options. Each branch casts the stored fragment to
 * its own type, so a mode paired with the wrong fragment throws ClassCastException.
 */
package QualeLin;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RatingFragment ratingFragment = (RatingFragment) fragment;
                MyApplication.instance.analytics.logEvent("CLICK_START", null);

                // The button is disabled before any ad or animation starts, so further taps are
                // ignored until something re-enables it.
                ratingFragment.actionButton.setEnabled(false);

                // Animations start at once unless ctLowerEnabled is set and startAdTried is still
                // false. In that case both flags get set, so later taps take the direct path. Only
                // this path waits for a shown interstitial to close.
                if (!ratingFragment.ctLowerEnabled || ratingFragment.startAdTried) {
                    ratingFragment.startAnimations();
                } else {
                    ratingFragment.searchAfterAd = true;
                    ratingFragment.startAdTried = true;
                    if(!MyApplication.instance.searchHelper.showInterstitial()){
                        ratingFragment.startAnimations();
                    }
                }
                break;
            case 1:
                AgePreferenceFragment agePreferenceFragment = (AgePreferenceFragment) fragment;
                MainActivity activity = MyApplication.instance.mainActivity;
                app.db.DbAssetCopier.saveAppData(activity, activity.appData);
                //Proceed to the next page
                FragmentManager fragmentManager = agePreferenceFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed(true);
                // Each tap here creates a new BioEditFragment in place of the age page. The
                // "StepBioFragment" tag lets it be found later by that name.
                transaction.replace(com.R.id.fragment_container, new BioEditFragment(), "StepBioFragment");
                // Because the transaction is back-stacked, pressing back returns to the age page
                // instead of leaving.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 2:
                ((NameEntryFragment) fragment).submitUsername();
                break;
            // Any mode above 2 lands here; ProfilePhotoFragment passes 3 for taps on its photo.
            default:
                ((ProfilePhotoFragment) fragment).showPhotoOptions();
                break;
        }
    }

    public FragmentClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
