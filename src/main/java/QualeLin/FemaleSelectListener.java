/*
 * Click handler for the gender screen that stores FEMALE as the user's gender in the app data. It
 * dims the male choice to half opacity and shows the female choice at full opacity.
 */
package QualeLin;

import android.view.View;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

public final class FemaleSelectListener implements View.OnClickListener {
    public final GenderSelectionFragment fragment;
    public final androidx.appcompat.widget.AppCompatImageView femaleButton;
    public final androidx.appcompat.widget.AppCompatImageView maleButton;

    public FemaleSelectListener(GenderSelectionFragment genderSelectionFragment, androidx.appcompat.widget.AppCompatImageView view, androidx.appcompat.widget.AppCompatImageView view2) {
        this.fragment = genderSelectionFragment;
        // The constructor takes the male image first and the female second. Passing them in the
        // other order would invert the highlighting.
        this.maleButton = view;
        this.femaleButton = view2;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.instance.mainActivity.appData.setUserGender(MyAppData.Gender.FEMALE);
        maleButton.setAlpha(0.5f);
        femaleButton.setAlpha(1.0f);
        // Besides the two images passed in, the fragment's flicker buttons get matching alpha
        // values. These buttons are looked up from the fragment's current view on each click.
        fragment.getView().findViewById(R.id.flickerButton_male).setAlpha(0.5f);
        fragment.getView().findViewById(R.id.flickerButtonFemale).setAlpha(1.0f);
    }
}
