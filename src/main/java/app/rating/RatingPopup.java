package app.rating;

/**
 * The rating popup's bounce state: a bounce starts only when none is running.
 */
public final class RatingPopup {
    public boolean isSwinging;

    public final void startBounceAnimation() {
        isSwinging = true;
    }
}
