package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.MyApplication;
import com.R;
import com.startapp.sdk.ads.banner.BannerListener;

/**
 * StartApp is the last banner network: a received banner goes into the banner container, and a
 * failure leaves no banner.
 */
public final class StartAppBannerListener implements BannerListener {

    @Override
    public void onReceiveAd(View banner) {
        RelativeLayout layout = MyApplication.instance.mainActivity.findViewById(R.id.banner_container);
        if (layout != null && banner.getParent() == null) {
            layout.addView(banner);
        }
    }

    @Override
    public void onFailedToReceiveAd(View banner) {}

    @Override
    public void onImpression(View banner) {}

    @Override
    public void onClick(View banner) {}
}
