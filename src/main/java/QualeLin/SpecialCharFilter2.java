package QualeLin;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpecialCharFilter2 implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final int index = NameEntryFragment.index;
        // Input is blocked only when the whole inserted text occurs in this set, so a mixed paste
        // such as "a#" passes. Returning null keeps the input unchanged.
        if (source != null && "~#^|$%&*!@".contains(String.valueOf(source))) {
            return "";
        }
        return null;
    }
}
