// Stand-in for Dhaval2404 ImagePicker's gallery option in its choose-source dialog.
package pickerdialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import photopicker.PickerLauncher;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class GifOptionClickListener implements View.OnClickListener {
    private final PickerLauncher launcher;
    private final AlertDialog dialog;

    public GifOptionClickListener(PickerLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        launcher.onResult(ImageProvider.GALLERY);
        dialog.dismiss();
    }
}
