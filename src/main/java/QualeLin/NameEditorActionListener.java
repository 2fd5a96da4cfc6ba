package QualeLin;

import android.view.KeyEvent;
import android.widget.TextView;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final NameEntryFragment fragment;

    public NameEditorActionListener(NameEntryFragment nameEntryFragment) {
        this.fragment = nameEntryFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        NameEntryFragment nameEntryFragment = this.fragment;
        int i2 = NameEntryFragment.index;
        nameEntryFragment.getClass();
        // Submits on action id 4 or on an Enter key-down (keycode 66, action 0). The send action
        // comes without a key event, so only the Enter test needs one.
        if (i == 4 || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0)) {
            nameEntryFragment.submitUsername();
            return true;
        }
        return false;
    }
}
