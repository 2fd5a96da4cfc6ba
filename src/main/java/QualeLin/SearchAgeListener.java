package QualeLin;

import com.MyApplication;
import com.ramotion.fluidslider.FluidSlider;

/**
 * Turns the search-age slider position into a whole age, shows it in the bubble and stores it as
 * the search age.
 */
public final class SearchAgeListener implements kotlin.jvm.functions.Function1 {
    public final AgePreferenceFragment fragment;
    public final FluidSlider slider;

    public SearchAgeListener(AgePreferenceFragment agePreferenceFragment, FluidSlider fluidSlider) {
        this.fragment = agePreferenceFragment;
        this.slider = fluidSlider;
    }

    @Override
    public final Object invoke(Object position) {
        // Slider position 0..1 maps to ages 18..99
        String age = String.valueOf(Math.round((((Float) position).floatValue() * 81.0f) + 18.0f));
        slider.setBubbleText(age);
        // The stored age is parsed from the bubble text, so it always matches what is shown;
        // position 0.5 gives 58.5, rounded to 59.
        MyApplication.instance.mainActivity.appData.setSearchAge(Integer.valueOf(age));
        return kotlin.Unit.INSTANCE;
    }
}
