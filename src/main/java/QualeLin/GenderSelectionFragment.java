/*
 * Builds the onboarding step where the user picks their own gender and the gender they search for.
 * Each of the four images gets its own click listener, and the next button gets an
 * OnboardingClickListener with the value 3. When the view is created, the images and labels that
 * match the genders stored in the app data are raised to full opacity.
 */
package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

public class GenderSelectionFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_step_gender,container,false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) getView().findViewById(R.id.buttonNext)).setOnClickListener(new OnboardingClickListener(this, 3));
        AppCompatImageView maleView = (AppCompatImageView) getView().findViewById(R.id.image_own_male);
        AppCompatImageView femaleView = (AppCompatImageView) getView().findViewById(R.id.image_own_female);
        
        // Each listener receives both images of the own-gender row, not only the image it is
        // attached to.
        maleView.setOnClickListener(new MaleSelectListener(this,maleView,femaleView));
        femaleView.setOnClickListener(new FemaleSelectListener(this,maleView,femaleView));
        
        AppCompatImageView maleView2 = (AppCompatImageView) getView().findViewById(R.id.image_search_male);
        AppCompatImageView femaleView2 = (AppCompatImageView) getView().findViewById(R.id.image_search_female);
        // The search row uses two separate listener classes, one per image, and each is again
        // given both views.
        maleView2.setOnClickListener(new GenderFilterListener(this, maleView2, femaleView2));
        femaleView2.setOnClickListener(new GenderToggleListener(this, maleView2, femaleView2));

        // highlight the stored own gender
        if(MyAppData.Gender.MALE.equals(MyApplication.instance.mainActivity.appData.getUserGender())){
            // equals is called on the constant, so a null stored gender matches no branch and
            // leaves both images unchanged.
            maleView.setAlpha(1.0f);
            getView().findViewById(R.id.flickerButton_male).setAlpha(1.0f);
        }else if(MyAppData.Gender.FEMALE.equals(MyApplication.instance.mainActivity.appData.getUserGender())){
            femaleView.setAlpha(1.0f);
            getView().findViewById(R.id.flickerButtonFemale).setAlpha(1.0f);
        }
        

        // highlight the stored search gender
        if(MyAppData.Gender.MALE.equals(MyApplication.instance.mainActivity.appData.getSearchGender())){
            maleView2.setAlpha(1.0f);
            getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
        }else if (MyAppData.Gender.FEMALE.equals(MyApplication.instance.mainActivity.appData.getSearchGender())) {
            femaleView2.setAlpha(1.0f);
            getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
        }else if (MyAppData.Gender.BOTH.equals(MyApplication.instance.mainActivity.appData.getSearchGender())) {
            maleView2.setAlpha(1.0f);
            getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
            femaleView2.setAlpha(1.0f);
            getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
        }
    }
}
