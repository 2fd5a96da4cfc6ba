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

    @Override // callback.Function
    public final Object invoke(Object obj) {
        AgePreferenceFragment agePreferenceFragment = this.fragment;
        FluidSlider fluidSlider = this.slider;
        Float f = (Float) obj;
        // Slider position 0..1 maps to ages 18..99
        String valueOf = String.valueOf(Math.round((f.floatValue() * 81.0f) + 18.0f));
        fluidSlider.setBubbleText(valueOf);
        // The stored age is parsed from the bubble text, so it always matches what is shown;
        // position 0.5 gives 58.5, rounded to 59.
        MyApplication.instance.mainActivity.appData.setSearchAge(Integer.valueOf(valueOf));
        return kotlin.Unit.INSTANCE;
    }
}
