/*
 * Onboarding step where the user writes a short bio. onViewCreated wires the text field with a
 * character filter, an editor-done listener and a remaining-characters counter, and it prefills
 * any saved bio. saveBioAndContinue hides the keyboard, stores the trimmed text in the shared app
 * data, persists it with DbAssetCopier.saveAppData and swaps in ProfilePhotoFragment on the back
 * stack. The view must still exist when saveBioAndContinue runs, because it reads the field
 * through getView().
 */
package QualeLin;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

import app.db.DbAssetCopier;

public class BioEditFragment extends BaseFragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without the main activity no listener is attached and the field stays empty.
        if (MyApplication.instance.mainActivity != null) {
            ((Button) view.findViewById(R.id.buttonNext)).setOnClickListener(new OnboardingClickListener(this, 2));
            EditText editText = (EditText) view.findViewById(R.id.edit_text_input);
            editText.setFilters(new InputFilter[]{new SpecialCharFilter()});
            editText.setOnEditorActionListener(new DoneActionListener(this));
            TextView textView = (TextView) view.findViewById(R.id.text_bio_counter);
            editText.addTextChangedListener(new BioCounterWatcher(textView));
            MyAppData myAppData = MyApplication.instance.mainActivity.appData;
            // The saved bio is loaded only when a user name is stored, so the prefill depends on
            // the name, not on whether a bio exists.
            if (!(myAppData == null || myAppData.getUserName() == null)) {
                editText.setText(MyApplication.instance.mainActivity.appData.getUserBio());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_step_bio, viewGroup, false);
    }

    public final void saveBioAndContinue() {
        EditText editText = (EditText) getView().findViewById(R.id.edit_text_input);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Leading and trailing spaces are dropped before saving, so a blank entry is stored as an
        // empty string.
        String trim = editText.getText().toString().trim();
        MyApplication.instance.mainActivity.appData.setUserBio(trim);
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.fragment_container, new ProfilePhotoFragment(), "StepPhotoFragment");
        // addToBackStack lets Back return to this bio step from the photo step.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
