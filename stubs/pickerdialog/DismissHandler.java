// Stand-in for Dhaval2404 ImagePicker's choose-source dialog dismiss hook; the app sets no dismiss listener, so nothing follows.
package pickerdialog;

import android.content.DialogInterface;

public class DismissHandler implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
