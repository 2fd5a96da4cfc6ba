/*
 * Handles clicks that step the stored search gender between MALE, BOTH and FEMALE. Each click
 * reads the current value from the main activity's appData and writes the next value there. It
 * also sets the alpha of the two icons and the two labels, where 1.0 marks a gender as included
 * and 0.5 marks it as left out.
 */
package QualeLin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

/**
 * Each click on the female search choice moves the search gender through a fixed set of states.
 * Every branch updates both the stored value and the matching alphas.
 */
public final class GenderToggleListener implements View.OnClickListener {
    public final AppCompatImageView femaleIcon;
    public final AppCompatImageView maleIcon;
    public final GenderSelectionFragment fragment;

    public GenderToggleListener(GenderSelectionFragment genderSelectionFragment, AppCompatImageView maleIcon, AppCompatImageView femaleIcon) {
        this.fragment = genderSelectionFragment;
        this.maleIcon = maleIcon;
        this.femaleIcon = femaleIcon;
    }

    @Override
    public final void onClick(View view) {
        // Holds MALE, which serves both as the value compared against and as the value written
        // when leaving BOTH.
        MyAppData.Gender gender = MyAppData.Gender.MALE;
        // MALE becomes BOTH, and all four views go to full alpha. Repeated clicks from MALE
        // therefore alternate MALE, BOTH, MALE.
        if (gender == MyApplication.instance.mainActivity.appData.getSearchGender()) {
            MyApplication.instance.mainActivity.appData.setSearchGender(MyAppData.Gender.BOTH);
            maleIcon.setAlpha(1.0f);
            femaleIcon.setAlpha(1.0f);
            fragment.getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
            fragment.getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
            return;
        }
        // BOTH goes back to MALE, and the female icon and label are dimmed to 0.5.
        if (MyAppData.Gender.BOTH == MyApplication.instance.mainActivity.appData.getSearchGender()) {
            MyApplication.instance.mainActivity.appData.setSearchGender(gender);
            maleIcon.setAlpha(1.0f);
            femaleIcon.setAlpha(0.5f);
            fragment.getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
            fragment.getView().findViewById(R.id.text_search_female).setAlpha(0.5f);
            return;
        }
        // Any other stored value, FEMALE or still null, becomes FEMALE. Only the female views are
        // touched, so the male icon and label keep whatever alpha they had.
        MyApplication.instance.mainActivity.appData.setSearchGender(MyAppData.Gender.FEMALE);
        femaleIcon.setAlpha(1.0f);
        fragment.getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
    }
}
