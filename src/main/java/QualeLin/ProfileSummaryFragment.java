/*
 * Summary onboarding step that shows the user's stored photo and name. onViewCreated wires the
 * next button and builds one Picasso request from the saved photo file. It applies a placeholder,
 * an error image, fit, center crop and rounded corners, then loads the result into the avatar.
 * After that it sets the name and shows the restore menu. The layout comes from onCreateView,
 * which runs before onViewCreated.
 */
package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;
import com.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.SwitchClickListener;
import app.db.RoundedCornersTransformation;
import QualeLin.ImageLoader;

import java.io.File;

public class ProfileSummaryFragment extends BaseFragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) getView().findViewById(R.id.buttonNext)).setOnClickListener(new SwitchClickListener(this, 3));
        ImageView imageView = (ImageView) getView().findViewById(R.id.imageAvatar);
        // Without a stored photo the request is built without a source
        RequestCreator request = Picasso.with(getActivity()).load((String) null);
        String photo = MyApplication.instance.mainActivity.appData.getPhoto();
        if (photo != null) {
            // A stored path replaces the sourceless request with one that reads that file; the
            // options below apply to whichever request was chosen.
            request = Picasso.with(getActivity()).load(new File(photo));
        }
        // The same placeholder is used while loading and on failure, so a missing or unreadable
        // file still shows the placeholder.
        request.placeholder(ImageLoader.getPlaceholder(getActivity(), 7));
        request.error(ImageLoader.getPlaceholder(getActivity(), 7));
        request.fit();
        request.centerCrop();
        // fit and centerCrop size the image to the ImageView before the corners are rounded.
        request.transform(new RoundedCornersTransformation(7));
        request.into(imageView, null);
        ((TextView) getView().findViewById(R.id.textUserName)).setText(MyApplication.instance.mainActivity.appData.getUserName());
        MyApplication.instance.mainActivity.setRestoreMenuVisible(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_step_finish, viewGroup, false);
    }
}
