package QualeLin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Placeholder for profile images: a grey square whose corners are rounded like the image's
 * transformation in the same request.
 */
public final class ImageLoader {

    public static Drawable getPlaceholder(Context context, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.LTGRAY);
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
