// Stand-in for the AppRatingDialog library's Builder: holds the dialog data that RatingDialogFragment shows.
package ratingdialog;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingDialogBuilder {
    public final Data params = new Data();

    /** Preselects this many stars. */
    public void setStyle(int defaultRating) {
        params.defaultRating = defaultRating;
    }

    public static class Data implements Serializable {
        public int defaultRating;
        public final StringValue primaryButton = new StringValue();
        public final StringValue secondaryButton = new StringValue();
        public final StringValue neutralButton = new StringValue();
        public final StringValue description = new StringValue();
        public boolean canceledOnTouchOutside = true;
        public Boolean cancelable;
        public int starColorResId;
        public int backgroundColorResId;
        public ArrayList<String> noteDescriptions;
    }

    /** A text given directly or as a string resource; the direct text wins. */
    public static class StringValue implements Serializable {
        public int textResId;
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        String resolve(Context context) {
            if (text != null) return text;
            return textResId != 0 ? context.getString(textResId) : null;
        }
    }
}
