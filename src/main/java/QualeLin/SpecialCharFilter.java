package QualeLin;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpecialCharFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = BioEditFragment.DEFAULT_MODE;
        // Listed characters, such as "#" in "a#b", are dropped from the input; null keeps it as is.
        String kept = charSequence == null ? null : String.valueOf(charSequence.subSequence(i, i2)).replaceAll("[~#^|$%&*!@]", "");
        if (kept == null || kept.length() == i2 - i) {
            return null;
        }
        return kept;
    }
}
