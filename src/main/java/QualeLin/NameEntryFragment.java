/*
 * Runs the onboarding step that collects the user's name. onViewCreated wires the Next button to a
 * FragmentClickListener with mode 2, applies an input filter and prefills any stored name. It also
 * routes the keyboard send or Enter action to submitUsername. submitUsername validates the trimmed
 * name, logs it, stores and persists it, then replaces this step with gender selection.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;
import com.R;

import app.db.DbAssetCopier;

public class NameEntryFragment extends BaseFragment {
    /**
     * Needs the view to be inflated. A rejected name leaves the fragment in place and shows an
     * error dialog; an accepted name moves to the next step.
     */
    public final void submitUsername() {
        EditText editText = (EditText) getView().findViewById(R.id.edit_text_input);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        String trim = editText.getText().toString().trim();
        // The name is checked after trimming, so "  ab " becomes "ab" of length 2 and is rejected,
        // while "Ann" passes.
        if ("".equals(trim) || trim.length() < 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.form_error_title);
            builder.setMessage(getString(R.string.name_too_short));
            builder.setPositiveButton(R.string.ok, null).create().show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("username", trim);
        // The accepted name is sent as the "username" parameter of a "login" analytics event.
        MyApplication.instance.analytics.logEvent("login", bundle);
        MyApplication.instance.mainActivity.appData.setUserName(trim);
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        // The name is written into appData and saved before navigating, so it survives even if the
        // user leaves during a later step.
        DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.fragment_container, new GenderSelectionFragment(), "StepGenderFragment");
        // Adding the transaction to the back stack lets Back return to this step, where
        // onViewCreated refills the field from appData.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) getView().findViewById(R.id.buttonNext)).setOnClickListener(new FragmentClickListener(this, 2));
        TextView textView = (EditText) getView().findViewById(R.id.edit_text_input);
        textView.setFilters(new InputFilter[]{new SpecialCharFilter2()});
        textView.setOnEditorActionListener(new NameEditorActionListener(this));
        if (MyApplication.instance.mainActivity.appData.getUserName() != null) {
            textView.setText(MyApplication.instance.mainActivity.appData.getUserName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_step_name, viewGroup, false);
    }
}
