/*
 * Shows a short toast on the activity of the adapter's fragment: type 0 gives the waiting-status
 * text and any other type the not-invited text. UserListAdapter sets type 0 as each invite
 * status's default and type 1 when a sent-invites row has no invite.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;
import com.R;

public final class ToastClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Toast.makeText(adapter.fragment.getActivity(), R.string.status_waiting, Toast.LENGTH_SHORT).show();
                return;

            default:
                Toast.makeText(adapter.fragment.getActivity(), R.string.status_not_invited, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The adapter is kept only to reach its fragment's activity when a click happens.
     */
    public ToastClickListener(UserListAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    public final int type;
    public final UserListAdapter adapter;

}
