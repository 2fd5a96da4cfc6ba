package QualeLin;

import java.util.Locale;

/**
 * Display helpers for the search screen.
 */
public final class UiHelpers {

    /** Capitalises each word of a name: "anna marie" becomes "Anna Marie". */
    public static String formatName(String name) {
        StringBuilder builder = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toLowerCase(Locale.ROOT).toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ' || c == '-';
        }
        return builder.toString();
    }
}
