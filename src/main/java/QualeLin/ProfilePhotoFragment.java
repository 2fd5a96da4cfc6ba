/*
 * Shows the profile-photo page: it loads any saved photo into a rounded, cropped image view and
 * wires the edit, photo and accept buttons to their listeners. Tapping the photo reaches
 * showPhotoOptions through FragmentClickListener mode 3. That method configures a square, cropped
 * pick of at most 1080 by 1080. It then either shows a source chooser dialog or hands the picker
 * intent straight to an IntentForwarder.
 */
package QualeLin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.billing.CallbackDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.listeners.ActionClickListener;
import com.github.dhaval2404.imagepicker.ImagePicker;
import photopicker.PickerLauncher;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import pickerdialog.CameraOptionClickListener;
import pickerdialog.CancelListener;
import pickerdialog.DismissHandler;
import pickerdialog.GifOptionClickListener;
import pickerdialog.NegativeClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.MainActivity;
import com.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.db.RoundedCornersTransformation;
import com.MyApplication;

import java.io.File;

public class ProfilePhotoFragment extends BaseFragment {
    public ImageView photoView;
    public final String tag = getClass().getName();
    /**
     * registerForActivityResult must be called before the fragment is created, which a field
     * initializer guarantees. Results go to a CallbackDispatcher built with mode 3.
     */
    public final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 3));

    public final void showPhotoOptions() {
        ImagePicker.Builder photoPickerConfig = new ImagePicker.Builder(this);
        // Equal X and Y ratios force a square crop.
        float ratio = (float) 1;
        photoPickerConfig.ratioX = ratio;
        photoPickerConfig.ratioY = ratio;
        photoPickerConfig.cropEnabled = true;
        photoPickerConfig.maxWidth = 1080;
        photoPickerConfig.maxHeight = 1080;
        IntentForwarder intentForwarder = new IntentForwarder(this);
        // Let the user choose the source when both are allowed
        if (photoPickerConfig.source == ImageProvider.BOTH) {
            Activity activity = photoPickerConfig.activity;
            PickerLauncher action = new PickerLauncher(photoPickerConfig, intentForwarder);
            Intrinsics.checkNotNull(activity, "context");
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app,null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.photo_source_title);
            AlertDialog.Builder withView = builder.setView(inflate);
            CancelListener cancelListener = new CancelListener(action);
            withView.setOnCancelListener(cancelListener);
            AlertDialog.Builder withNegative = withView.setNegativeButton(R.string.cancel, new NegativeClickListener(action));
            DismissHandler dismissHandler = new DismissHandler();
            withNegative.setOnDismissListener(dismissHandler);
            // show() must run before the option listeners are set, because each of them receives
            // the created dialog.
            AlertDialog dialog = withNegative.show();
            inflate.findViewById(R.id.camera_option_view).setOnClickListener(new CameraOptionClickListener(action, dialog));
            inflate.findViewById(R.id.gif_option_view).setOnClickListener(new GifOptionClickListener(action, dialog));
            return;
        }
        intentForwarder.invoke(photoPickerConfig.createIntent());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_step_photo, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) view.findViewById(R.id.privacy_policy_edit_btn)).setOnClickListener(new OnboardingClickListener(this,4));
        ImageView imageView = (ImageView) view.findViewById(R.id.profilePhoto);
        this.photoView = imageView;
        imageView.setOnClickListener(new FragmentClickListener(this,3));
        ((Button) view.findViewById(R.id.privacy_policy_accept_btn)).setOnClickListener(new ActionClickListener(this,2));
        // Starts as a request with no source. It is replaced only when a photo path is stored and
        // names an existing file.
        RequestCreator request = Picasso.with(getActivity()).load((String) null);
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        // The checks run left to right and stop at the first failure, so the photo path is read
        // only once the activity and its app data are non-null.
        if (mainActivity != null && mainActivity.appData != null && MyApplication.instance.mainActivity.appData.getPhoto() != null && new File(MyApplication.instance.mainActivity.appData.getPhoto()).exists()) {
            request = Picasso.with(getActivity()).load(new File(MyApplication.instance.mainActivity.appData.getPhoto()));
        }
        // The same placeholder is used while loading and on error, so a missing or unreadable
        // photo also shows it.
        request.placeholder(ImageLoader.getPlaceholder(getActivity(), 15));
        request.error(ImageLoader.getPlaceholder(getActivity(), 15));
        // fit() sizes the image to the view's measured bounds, which Picasso waits for if layout
        // has not happened yet. The center crop and rounded corners of 15 apply after that.
        request.fit();
        request.centerCrop();
        request.transform(new RoundedCornersTransformation(15));
        request.into(this.photoView, null);
    }
}
