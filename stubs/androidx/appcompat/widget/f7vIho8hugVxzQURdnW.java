// Stand-in for an androidx.appcompat image widget the app names f7vIho8hugVxzQURdnW (R8-named;
// used only as a view with alpha and click listener): a plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class f7vIho8hugVxzQURdnW extends ImageView {
    public f7vIho8hugVxzQURdnW(Context context) {
        super(context);
    }

    public f7vIho8hugVxzQURdnW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
