package QualeLin;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpecialCharFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Listed characters, such as "#" in "a#b", are dropped from the input; null keeps it as is.
        String kept = source == null ? null : String.valueOf(source.subSequence(start, end)).replaceAll("[~#^|$%&*!@]", "");
        if (kept == null || kept.length() == end - start) {
            return null;
        }
        return kept;
    }
}
