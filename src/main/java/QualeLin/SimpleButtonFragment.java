package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Onboarding screen with a single button.
 */
public class SimpleButtonFragment extends BaseFragment {

    public static final int position = 0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(2131558469,container,false);
    }

    /**
     * Wires the button to OnboardingClickListener with action 1. getView() is set because the view
     * has just been created.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) getView().findViewById(2131361931)).setOnClickListener(new OnboardingClickListener(this, 1));
    }
}
