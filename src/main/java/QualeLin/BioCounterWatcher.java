/*
 * Shows how many of 140 characters remain in a text field by rewriting a counter label after every
 * edit; the other two callbacks do nothing.
 */
package QualeLin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class BioCounterWatcher implements TextWatcher {
    public final TextView counter;

    public BioCounterWatcher(TextView textView) {
        this.counter = textView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The whole text is measured on each change, not the start and count arguments; for
        // example, 25 characters shows "115/140".
        this.counter.setText((140 - editable.toString().length()) + "/140");
    }
}
