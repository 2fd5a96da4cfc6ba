// Stand-in for the AppRatingDialog builder's argument checks (Preconditions.checkArgument).
package validation;

public final class Checks {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
