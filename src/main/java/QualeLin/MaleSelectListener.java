/*
 * Records the user's own gender as MALE in the main activity's appData and marks the choice on
 * screen: the male icon and button go to full alpha and the female ones are dimmed to 0.5.
 */
package QualeLin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

public final class MaleSelectListener implements View.OnClickListener {
    public final AppCompatImageView femaleIcon;
    public final AppCompatImageView maleIcon;
    public final GenderSelectionFragment fragment;

    public MaleSelectListener(GenderSelectionFragment genderSelectionFragment, AppCompatImageView maleIcon, AppCompatImageView femaleIcon) {
        this.fragment = genderSelectionFragment;
        this.maleIcon = maleIcon;
        this.femaleIcon = femaleIcon;
    }

    @Override
    public final void onClick(View view) {
        MyAppData.Gender gender = MyAppData.Gender.MALE;
        MyApplication.instance.mainActivity.appData.setUserGender(gender);
        maleIcon.setAlpha(1.0f);
        femaleIcon.setAlpha(0.5f);
        // The lookups go through getView(), so this only works while the fragment's layout is
        // inflated. The button ids here differ from the search-gender label ids used by the toggle
        // listener.
        fragment.getView().findViewById(R.id.flickerButton_male).setAlpha(1.0f);
        fragment.getView().findViewById(R.id.flickerButtonFemale).setAlpha(0.5f);
    }
}
