package QualeLin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.MyApplication;
import com.ramotion.fluidslider.FluidSlider;

/**
 * Turns the slider position into an age, shows it in the bubble and stores it in the app data.
 */
public final class AgeSliderListener implements Function1 {
    public final AgePreferenceFragment owner;
    public final FluidSlider slider;

    public AgeSliderListener(AgePreferenceFragment owner,
                             FluidSlider slider) {
        this.owner = owner;
        this.slider = slider;
    }

    public Object invoke(Object position) {
        float value = ((Float) position).floatValue();
        // Slider position 0..1 maps to ages 18..99
        float age = value * 81f + 18f;
        // Rounded, so a position set from a stored age gives that age back: 0.5 gives 58.5, stored as 59.
        String ageStr = String.valueOf(Math.round(age));

        slider.setBubbleText(ageStr);
        MyApplication.instance.mainActivity.appData.setUserAge(Integer.valueOf(ageStr));
        return Unit.INSTANCE;
    }
}
