package QualeLin;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

public final class FemaleSelectListener implements View.OnClickListener {
    public final GenderSelectionFragment fragment;
    public final androidx.appcompat.widget.AppCompatImageView femaleButton;
    public final androidx.appcompat.widget.AppCompatImageView maleButton;

    /**
     * The first button is stored as the male one and the second as the female one, so callers must
     * pass them in that order.
     */
    public FemaleSelectListener(GenderSelectionFragment genderSelectionFragment, androidx.appcompat.widget.AppCompatImageView view, androidx.appcompat.widget.AppCompatImageView view2) {
        this.fragment = genderSelectionFragment;
        this.maleButton = view;
        this.femaleButton = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment genderSelectionFragment = this.fragment;
        View view2 = this.maleButton;
        View view3 = this.femaleButton;
        int i = GenderSelectionFragment.position;
        genderSelectionFragment.getClass();
        // The gender is stored first, then the female controls are shown at full opacity and the
        // male ones dimmed to half.
        MyApplication.instance.mainActivity.appData.setUserGender(MyAppData.Gender.FEMALE);
        view2.setAlpha(0.5f);
        view3.setAlpha(1.0f);
        // getView() is null once the fragment's view is gone, so this click must not arrive after
        // that.
        genderSelectionFragment.getView().findViewById(R.id.flickerButton_male).setAlpha(0.5f);
        genderSelectionFragment.getView().findViewById(R.id.flickerButtonFemale).setAlpha(1.0f);
    }
}
