package QualeLin;

import android.text.InputFilter;
import android.text.Spanned;

public final class SpecialCharFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = BioEditFragment.DEFAULT_MODE;
        // Input that occurs within the listed character string, such as a single "#", is replaced
        // with nothing; null keeps it.
        if (charSequence == null || !"~#^|$%&*!@".contains("" + ((Object) charSequence))) {
            return null;
        }
        return "";
    }
}
