// Stand-in for ExoPlayer's holder of event items keyed by event flag.
package media;

import android.util.SparseArray;

public final class SparseHolder {
    public final SparseArray<Client.Item> items = new SparseArray<>();
}
