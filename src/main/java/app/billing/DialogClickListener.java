/*
 * Runs one of two actions when any dialog button is pressed, chosen by the integer kind given at
 * construction. Kind 0 opens the text as a link on a MainActivity. Every other kind copies the
 * text to the clipboard, shows a toast, calls AppUtils.launchExternal and then shows the
 * RatingFragment's finish screen. The type that target must have depends on kind.
 */
package app.billing;

import QualeLin.RatingFragment;

import util.AppUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.MainActivity;
import com.MyApplication;
import com.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the link branch; every other value, including negatives, takes the clipboard
     * branch.
     */
    public final int kind;
    /**
     * Must be a MainActivity when kind is 0 and a RatingFragment otherwise, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    public final String text;

    public DialogClickListener(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button of the dialog triggers the same action.
        switch (kind) {
            case 0:
                AppUtils.openLink((MainActivity) target, text);
                break;
            default: {
                // The cast runs first, so a target of the wrong type throws before anything is
                // copied or shown.
                RatingFragment fragment = (RatingFragment) target;
                // Copy the text to the clipboard and tell the user
                ((ClipboardManager) MyApplication.instance.context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("code", text));
                Toast.makeText(MyApplication.instance.context, R.string.promo_code_copied, Toast.LENGTH_LONG).show();
                AppUtils.launchExternal(MyApplication.instance.context);
                fragment.showFinishFragment();
                break;
            }
        }
    }
}
