/*
 * Saves the bio and moves on when the keyboard's send action fires or Enter is pressed, by calling
 * saveBioAndContinue on the fragment it holds.
 */
package QualeLin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DoneActionListener implements TextView.OnEditorActionListener {

    public final BioEditFragment fragment;

    public DoneActionListener(BioEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // keyEvent can be null, so it is checked before use; Enter counts only on ACTION_DOWN, so
        // releasing the key does not save a second time.
        if (actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.saveBioAndContinue();
            handled = true;
        }

        return handled;
    }
}
