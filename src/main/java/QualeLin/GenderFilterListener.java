/*
 * Tap handler for the search-gender selector. It cycles the search gender stored in the shared app
 * data and dims the side that is left out. Cards and their labels get alpha 1.0 when included and
 * 0.5 when excluded. The constructor maps firstCard to maleCard and secondCard to femaleCard, so
 * callers must pass them in that order.
 */
package QualeLin;

import android.view.View;

import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

public final class GenderFilterListener implements View.OnClickListener {
    public final androidx.appcompat.widget.AppCompatImageView femaleCard;
    public final GenderSelectionFragment fragment;
    public final androidx.appcompat.widget.AppCompatImageView maleCard;

    public GenderFilterListener(GenderSelectionFragment genderSelectionFragment, androidx.appcompat.widget.AppCompatImageView firstCard, androidx.appcompat.widget.AppCompatImageView secondCard) {
        this.fragment = genderSelectionFragment;
        this.maleCard = firstCard;
        this.femaleCard = secondCard;
    }

    @Override
    public final void onClick(View view) {
        // Cycles the search gender: FEMALE -> BOTH -> FEMALE, anything else -> MALE
        MyAppData.Gender gender = MyAppData.Gender.FEMALE;
        // Each branch reads the current value fresh from appData; the local only holds FEMALE for
        // comparing and assigning.
        if (gender == MyApplication.instance.mainActivity.appData.getSearchGender()) {
            MyApplication.instance.mainActivity.appData.setSearchGender(MyAppData.Gender.BOTH);
            this.maleCard.setAlpha(1.0f);
            this.femaleCard.setAlpha(1.0f);
            this.fragment.getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
            this.fragment.getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
        } else if (MyAppData.Gender.BOTH == MyApplication.instance.mainActivity.appData.getSearchGender()) {
            MyApplication.instance.mainActivity.appData.setSearchGender(gender);
            // Leaving BOTH selects female only, so the male card and its label turn
            // half-transparent.
            this.maleCard.setAlpha(0.5f);
            this.femaleCard.setAlpha(1.0f);
            this.fragment.getView().findViewById(R.id.text_search_male).setAlpha(0.5f);
            this.fragment.getView().findViewById(R.id.text_search_female).setAlpha(1.0f);
        } else {
            // Any other value, including MALE or null, becomes MALE; only the male card and label
            // are reset, and the female side keeps whatever alpha it already had.
            MyApplication.instance.mainActivity.appData.setSearchGender(MyAppData.Gender.MALE);
            this.maleCard.setAlpha(1.0f);
            this.fragment.getView().findViewById(R.id.text_search_male).setAlpha(1.0f);
        }
    }
}
