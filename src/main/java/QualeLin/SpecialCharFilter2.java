package QualeLin;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpecialCharFilter2 implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Characters of this set are dropped from the inserted text, so a paste such as "a#" keeps
        // "a". Returning null keeps the input unchanged.
        String kept = source == null ? null : String.valueOf(source.subSequence(start, end)).replaceAll("[~#^|$%&*!@]", "");
        if (kept != null && kept.length() != end - start) {
            return kept;
        }
        return null;
    }
}
