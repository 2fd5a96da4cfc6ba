/*
 * Shows the intro layout and gives its next button an OnboardingClickListener carrying the value
 * 1, which is all this step does.
 */
package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.R;

public class SimpleButtonFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the view to the container.
        return inflater.inflate(R.layout.fragment_intro,container,false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) getView().findViewById(R.id.buttonNext)).setOnClickListener(new OnboardingClickListener(this, 1));
    }
}
