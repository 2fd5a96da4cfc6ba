package QualeLin;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Submits the bio on the keyboard's send action or on Enter being pressed down.
 */
public final class DoneActionListener implements TextView.OnEditorActionListener {

    public final BioEditFragment dialog;

    public DoneActionListener(BioEditFragment dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        BioEditFragment fragment = this.dialog;
        int index = BioEditFragment.DEFAULT_MODE;
        fragment.getClass();
        // Returning false for every other action or key leaves them to the default handling.
        boolean handled = false;
        // 4 is the "send" IME action, 66 the enter key, 0 a key-down event
        if (actionId == 4 || keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0) {
            fragment.saveBioAndContinue();
            handled = true;
        }

        return handled;
    }
}
