package QualeLin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final NameEntryFragment fragment;

    public NameEditorActionListener(NameEntryFragment nameEntryFragment) {
        this.fragment = nameEntryFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Submits on the send action or on an Enter key-down. The send action
        // comes without a key event, so only the Enter test needs one.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            fragment.submitUsername();
            return true;
        }
        return false;
    }
}
