// Stand-in for Dhaval2404 ImagePicker's camera option in its choose-source dialog.
package pickerdialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import photopicker.PickerLauncher;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class CameraOptionClickListener implements View.OnClickListener {
    private final PickerLauncher launcher;
    private final AlertDialog dialog;

    public CameraOptionClickListener(PickerLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        launcher.onResult(ImageProvider.CAMERA);
        dialog.dismiss();
    }
}
