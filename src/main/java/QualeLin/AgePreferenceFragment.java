/*
 * Inflates the age screen and sets up two fluid sliders, one for the user's own age and one for
 * the age being searched for. Each slider starts from the value stored in the app data, and its
 * position listener writes changes back. The next button gets a FragmentClickListener built with
 * the value 1.
 */
package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.MyApplication;
import com.R;
import com.ramotion.fluidslider.FluidSlider;

public class AgePreferenceFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_age, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) getView().findViewById(R.id.buttonNext)).setOnClickListener(new FragmentClickListener(this, 1));
        FluidSlider fluidSlider = (FluidSlider) getView().findViewById(R.id.liner_layout_slider);
        fluidSlider.setPositionListener(new AgeSliderListener(this, fluidSlider));
        // Ages 18..99 map to slider positions 0..1; unset ages start in the middle
        fluidSlider.setPosition(MyApplication.instance.mainActivity.appData.getUserAge() != 0 ? (MyApplication.instance.mainActivity.appData.getUserAge() - 18) / 81.0f : 0.5f);
        // These labels only mark the ends. The ages 18 and 99 match the 81-wide span used to turn
        // slider positions into ages.
        fluidSlider.setStartText(String.valueOf(18));
        fluidSlider.setEndText(String.valueOf(99));
        FluidSlider fluidSlider2 = (FluidSlider) getView().findViewById(R.id.search_age);
        fluidSlider2.setPositionListener(new SearchAgeListener(this, fluidSlider2));
        // The search slider is seeded the same way. A stored search age of 30 gives (30 - 18) / 81
        // ≈ 0.148, while 0 means unset and gives the midpoint.
        fluidSlider2.setPosition(MyApplication.instance.mainActivity.appData.getSearchAge() != 0 ? (MyApplication.instance.mainActivity.appData.getSearchAge() - 18) / 81.0f : 0.5f);
        fluidSlider2.setStartText(String.valueOf(18));
        fluidSlider2.setEndText(String.valueOf(99));
    }
}
