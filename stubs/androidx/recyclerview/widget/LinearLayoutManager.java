// Stand-in for androidx.recyclerview's LinearLayoutManager: carries the orientation the RecyclerView stand-in lays rows out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation);
    }
}
