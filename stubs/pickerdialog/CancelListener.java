// Stand-in for Dhaval2404 ImagePicker's choose-source dialog cancel handling: no source chosen.
package pickerdialog;

import android.content.DialogInterface;

import photopicker.PickerLauncher;

public class CancelListener implements DialogInterface.OnCancelListener {
    private final PickerLauncher launcher;

    public CancelListener(PickerLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        launcher.onResult(null);
    }
}
