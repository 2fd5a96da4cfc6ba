/*
 * Handles a button press in a dialog opened from RatingFragment, acting on the code it was built
 * with. Code 0 shows one of three things: a redirect alert when the fragment holds an app
 * redirect; otherwise a star rating dialog, unless the SETTINGS preferences already record RATED;
 * in that last case, the finish screen. Code 1 opens the app store and then the finish screen. Any
 * other code runs the cross-promotion check. The dialog and button index passed to onClick are not
 * read.
 */
package QualeLin;

import ratingdialog.RatingDialogBuilder;
import ratingdialog.RatingDialogFragment;
import utils.AppUtils;
import validation.Checks;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.MyApplication;
import com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final RatingFragment fragment;

    public RatingDialogClickListener(RatingFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0: redirect or rating prompt, 1: open the store, otherwise cross promotion
        switch (this.action) {
            case 0:
                var rating = this.fragment;
                final var app = MyApplication.instance;
                final var mainActivity = app.mainActivity;
                // Without a main activity this case shows nothing and leaves the fragment as it
                // is.
                if (mainActivity != null) {
                    final var target = rating.appRedirect;
                    // A pending redirect takes priority over the rating prompt. The alert cannot
                    // be cancelled, so its OK button is the only way to leave it.
                    if (target != null) {
                        var redirectDialog = new AlertDialog.Builder(mainActivity);
                        redirectDialog.setTitle(MyApplication
                                .instance.mainActivity
                                .messages.optString("redirect_app_title"));
                        redirectDialog.setMessage(MyApplication
                                .instance.mainActivity
                                .messages.optString("redirect_app_txt"));
                        redirectDialog.setCancelable(false);
                        redirectDialog.setPositiveButton(R.string.ok, new DialogActionListener(rating, 1));
                        redirectDialog.create().show();
                    } else {
                        // The flag defaults to false, so a user with no stored value is still
                        // asked to rate.
                        boolean rated = mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false);
                        if (!rated) {
                            String description = app.mainActivity.getString(R.string.rating_dialog_text);

                            // The incentive message follows the base text after one blank line.
                            if (rating.rateIncentive) {
                                description = new StringBuilder(description).append("\n\n").append(app.mainActivity.messages.optString("rating_dialog_text_incentivation")).toString();
                            }

                            RatingDialogBuilder builder = new RatingDialogBuilder();
                            // Only the non-forced style sets a primary button label. The secondary
                            // and neutral labels are set for both styles.
                            if (rating.forceRetry)
                            {
                                builder.setStyle(5);
                            }
                            else
                            {
                                builder.setStyle(3);
                                builder.params.primaryButton.textResId = R.string.rating_dialog_rate;
                                builder.params.primaryButton.setText(null);
                            }
                            builder.params.secondaryButton.textResId = R.string.rating_dialog_cancel;
                            builder.params.secondaryButton.setText(null);
                            Checks.checkArgument(!TextUtils.isEmpty(description), "description cannot be empty");
                            builder.params.description.setText(description);
                            builder.params.neutralButton.textResId = R.string.rating_dialog_retry;
                            builder.params.neutralButton.setText(null);
                            // Outside touches and cancelling are both turned off for the rating
                            // dialog.
                            builder.params.canceledOnTouchOutside = false;
                            builder.params.cancelable = Boolean.FALSE;
                            builder.params.starColorResId = R.color.rating_star;
                            builder.params.backgroundColorResId = R.color.rating_background;

                            // Five note strings are read from resources in order. The size checks
                            // after this pass for this fixed list, because five lies between one
                            // and six.
                            List<String> noteDescriptions = Arrays.asList(app.mainActivity.getString(R.string.rating_dialog_note_1),
                                    app.mainActivity.getString(R.string.rating_dialog_note_2),
                                    app.mainActivity.getString(R.string.rating_dialog_note_3),
                                    app.mainActivity.getString(R.string.rating_dialog_note_4),
                                    app.mainActivity.getString(R.string.rating_dialog_note_5));
                            Checks.checkArgument(!noteDescriptions.isEmpty(), "list cannot be empty");
                            Checks.checkArgument(noteDescriptions.size() <= 6, "size of the list can be maximally 6");
                            // The fixed-size list from Arrays.asList is copied into an ArrayList
                            // before the params go into the Bundle as a Serializable.
                            builder.params.noteDescriptions = new ArrayList<>(noteDescriptions);
                            FragmentActivity activity = app.mainActivity;
                            // This local fragment shadows the field of the same name for the rest
                            // of the case.
                            RatingDialogFragment fragment = new RatingDialogFragment();
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("data", builder.params);
                            fragment.setArguments(arguments);
                            // Registering RatingFragment as the target lets the dialog reach it
                            // through getTargetFragment, with request code 0.
                            fragment.setTargetFragment(rating, 0);
                            fragment.show(activity.getSupportFragmentManager(), "");
                        } else {
                            // A user already marked as rated skips the prompt and goes straight to
                            // the finish screen.
                            rating.showFinishFragment();
                        }
                    }
                }
                break;
            case 1:
                // The store opens first, and the finish screen follows in the same click.
                AppUtils.openAppStore(MyApplication.instance.mainActivity);
                fragment.showFinishFragment();
                break;
            // Every action other than 0 and 1 falls through to the cross-promotion check.
            default:
                fragment.checkCrossPromo();
                break;
        }
    }
}
