// Stand-in for the AppRatingDialog library's listener (RatingDialogListener): the dialog's answers, named as the project calls them.
package rating;

public interface RatingCallback {
    void onRatingSelected(int rating);

    void onRatingNegative();

    void onRatingNeutral();
}
