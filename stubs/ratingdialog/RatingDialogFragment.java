// Stand-in for the AppRatingDialog library's dialog fragment: shows the builder's data as an AlertDialog
// with a star bar and a note line, and reports the answer to the target fragment (a rating.RatingCallback).
package ratingdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import rating.RatingCallback;

/**
 * Builds and shows a plain AlertDialog from the serialized data and ignores the manager, tag and
 * request code, unlike the library, whose dialog is a fragment added through the given manager.
 */
public class RatingDialogFragment {
    private Bundle arguments;
    private Fragment target;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void setTargetFragment(Fragment target, int requestCode) {
        this.target = target;
    }

    public void show(FragmentManager manager, String tag) {
        RatingDialogBuilder.Data data = (RatingDialogBuilder.Data) arguments.getSerializable("data");
        Context context = target.getActivity();
        RatingCallback callback = (RatingCallback) target;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView description = new TextView(context);
        description.setText(data.description.resolve(context));
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setRating(data.defaultRating);
        if (data.starColorResId != 0)
            stars.setProgressTintList(ColorStateList.valueOf(context.getColor(data.starColorResId)));
        TextView note = new TextView(context);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                note.setText(rating >= 1 ? data.noteDescriptions.get((int) rating - 1) : ""));
        note.setText(data.defaultRating >= 1 ? data.noteDescriptions.get(data.defaultRating - 1) : "");
        layout.addView(description);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        if (data.backgroundColorResId != 0)
            layout.setBackgroundColor(context.getColor(data.backgroundColorResId));

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        builder.setPositiveButton(data.primaryButton.resolve(context), (d, w) -> callback.onRatingSelected((int) stars.getRating()));
        builder.setNegativeButton(data.secondaryButton.resolve(context), (d, w) -> callback.onRatingNegative());
        builder.setNeutralButton(data.neutralButton.resolve(context), (d, w) -> callback.onRatingNeutral());
        if (data.cancelable != null) builder.setCancelable(data.cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(data.canceledOnTouchOutside);
        dialog.show();
    }
}
