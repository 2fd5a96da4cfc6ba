// Stand-in for Dhaval2404 ImagePicker's cancel button in its choose-source dialog: no source chosen.
package pickerdialog;

import android.content.DialogInterface;

import photopicker.PickerLauncher;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    private final PickerLauncher launcher;

    public NegativeClickListener(PickerLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        launcher.onResult(null);
    }
}
