// Stand-in for androidx.core's HtmlCompat API 24 helper; hands on to android.text.Html.
package textcompat;

import android.text.Html;

public final class HtmlApi24 {
    public static CharSequence fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
