/*
 * Serves several onboarding fragments with one click listener, choosing its action by the type
 * code given at construction. Each branch casts the stored fragment to the class that type
 * expects, so a type paired with the wrong fragment fails with a ClassCastException. Most branches
 * read or save the main activity's appData and then move to the next step by replacing the
 * fragment in R.id.fragment_container and adding that change to the back stack.
 */
package QualeLin;

import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;
import com.R;

import app.billing.TaskCallback;
import app.db.DbAssetCopier;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * 0 is InviteSearchFragment, 1 is SimpleButtonFragment, 2 is BioEditFragment and 3 is
     * GenderSelectionFragment; any other value is treated as ProfilePhotoFragment.
     */
    public final int type;
    public final BaseFragment fragment;

    public OnboardingClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InviteSearchFragment inviteSearchFragment = (InviteSearchFragment) this.fragment;
                // Once the timer has finished, the result is shown directly. Before that, a dialog
                // offers to wait, which only dismisses it because its listener is null, or to
                // watch an ad, which is handled by DialogActionListener mode 2.
                if (inviteSearchFragment.timerFinished) {
                    inviteSearchFragment.showInitialFragment();
                    return;
                } else {
                    // No dialog is built for a main activity that is already finishing.
                    if (MyApplication.instance.mainActivity.isFinishing()) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                    builder.setTitle(R.string.show_result_dialog_title);
                    builder.setMessage(R.string.show_result_dialog_text);
                    builder.setPositiveButton(R.string.show_result_dialog_wait, null);
                    builder.setNegativeButton(R.string.show_result_dialog_ad, new DialogActionListener(inviteSearchFragment, 2));
                    builder.show();
                    return;
                }
            case 1:
                SimpleButtonFragment simpleButtonFragment = (SimpleButtonFragment) this.fragment;
                FragmentManager supportFragmentManager = simpleButtonFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                transaction.setReorderingAllowed(true);
                // Type 1 moves from the simple button step to the name step under the tag
                // "StepNameFragment".
                transaction.replace(R.id.fragment_container, new NameEntryFragment(), "StepNameFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            case 2:
                ((BioEditFragment) this.fragment).saveBioAndContinue();
                return;
            case 3:
                GenderSelectionFragment genderSelectionFragment = (GenderSelectionFragment) this.fragment;
                // Both the user's gender and the search gender must be set. If either is still
                // null, an error dialog appears and the step does not change.
                if (MyApplication.instance.mainActivity.appData.getSearchGender() == null || MyApplication.instance.mainActivity.appData.getUserGender() == null) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(genderSelectionFragment.getActivity());
                    builder2.setTitle(R.string.form_error_title);
                    builder2.setMessage(genderSelectionFragment.getString(R.string.select_genders));
                    builder2.setPositiveButton(R.string.ok, null).create().show();
                    return;
                } else {
                    MainActivity mainActivity = MyApplication.instance.mainActivity;
                    // appData is saved before switching to the age step, so both gender choices
                    // are persisted.
                    DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
                    FragmentManager supportFragmentManager2 = genderSelectionFragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.BackStackRecord transaction2 = new androidx.fragment.app.BackStackRecord(supportFragmentManager2);
                    transaction2.setReorderingAllowed(true);
                    transaction2.replace(R.id.fragment_container, new AgePreferenceFragment(), "StepAgeFragment");
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    return;
                }
            default:
                ProfilePhotoFragment profilePhotoFragment = (ProfilePhotoFragment) this.fragment;
                // The profile is marked completed and saved before the optional upload and the
                // move to the finish step.
                MyApplication.instance.mainActivity.appData.setProfileCompleted(true);
                MainActivity mainActivity2 = MyApplication.instance.mainActivity;
                DbAssetCopier.saveAppData(mainActivity2, mainActivity2.appData);
                MainActivity mainActivity3 = MyApplication.instance.mainActivity;
                // Only when storeProfiles is set, the region's id counter in "profileIds" is read. Its
                // result goes to TaskCallback mode 5 along with the region code and this device's
                // ANDROID_ID, under which the profile is stored.
                if (mainActivity3.storeProfiles) {
                    String regionCode = mainActivity3.regionCode;
                    String androidId = Settings.Secure.getString(mainActivity3.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The document id is the region code with "_id" appended, so region "de" reads
                    // "profileIds/de_id".
                    MyApplication.instance.firestore.collection("profileIds").document(regionCode + "_id").get().addOnCompleteListener(new TaskCallback(mainActivity3, regionCode, androidId, 5));
                }
                // The Firestore get is asynchronous, so the summary step replaces this one without
                // waiting for TaskCallback to run.
                FragmentManager supportFragmentManager3 = profilePhotoFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction3 = new androidx.fragment.app.BackStackRecord(supportFragmentManager3);
                transaction3.setReorderingAllowed(true);
                transaction3.replace(R.id.fragment_container, new ProfileSummaryFragment(), "StepFinishFragment");
                transaction3.addToBackStack(null);
                transaction3.commit();
                return;
        }
    }
}
