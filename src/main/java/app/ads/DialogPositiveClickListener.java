package app.ads;

import android.content.DialogInterface;

import com.MyApplication;

/**
 * Exit dialog: the positive button closes the app.
 */
public final class DialogPositiveClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyApplication.instance.mainActivity.finish();
    }
}
