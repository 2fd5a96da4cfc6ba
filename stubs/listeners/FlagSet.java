// Stand-in for ExoPlayer's FlagSet: a set of int keys read by index.
package listeners;

import android.util.SparseBooleanArray;

public final class FlagSet {
    private final SparseBooleanArray keys = new SparseBooleanArray();

    public int size() {
        return keys.size();
    }

    public int keyAt(int index) {
        return keys.keyAt(index);
    }
}
