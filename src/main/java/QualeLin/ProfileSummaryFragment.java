package QualeLin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MyApplication;

import imaging.ImageRequest;
import imaging.ImageRequestFactory;
import app.listeners.SwitchClickListener;
import QualeLin.ImageCallback;
import QualeLin.ImageLoader;

import java.io.File;

/**
 * Shows the stored photo and user name, and turns the restore menu on every time the view is
 * created.
 */
public class ProfileSummaryFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Button) getView().findViewById(2131361931)).setOnClickListener(new SwitchClickListener(this, 3));
        ImageView imageView = (ImageView) getView().findViewById(2131362142);
        // Without a stored photo the request is built without a source
        ImageRequest request = ImageRequestFactory.getInstance().newRequest();
        String photo = MyApplication.instance.mainActivity.appData.getPhoto();
        if (photo != null) {
            request = ImageRequestFactory.getInstance().load(new File(photo));
        }
        // Placeholder and error use the same drawable, so a missing or unreadable photo file looks
        // the same as one still loading.
        request.placeholderRes = ImageLoader.getPlaceholder(getActivity(), 7);
        request.error(ImageLoader.getPlaceholder(getActivity(), 7));
        request.fitToView = true;
        request.centerCrop();
        request.transform(new ImageCallback(7));
        // into() comes last, so this load uses the placeholder, crop and transform set above.
        request.into(imageView, null);
        ((TextView) getView().findViewById(2131362773)).setText(MyApplication.instance.mainActivity.appData.getUserName());
        // Turned on here and not off again in this class.
        MyApplication.instance.mainActivity.setRestoreMenuVisible(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558475, viewGroup, false);
    }
}
