package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.ads.views.BannerLinearLayout;

/**
 * Watches the banner containers: each banner added blocks clicks on the banner layout for its
 * prevent time.
 */
public final class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final BannerLinearLayout layout;

    public ChildHierarchyListener(BannerLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        layout.disableUntilMillis = System.currentTimeMillis() + layout.preventTimeMillis;
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {}
}
