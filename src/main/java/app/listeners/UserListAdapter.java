/*
 * Binds search results to RecyclerView rows that show a user's name, distance, age, VIP badge and
 * photo. Each row gets click listeners from this package, and each listener is handed the adapter
 * so it can reach the fragment's activity. The isInvitesSent flag on the results picks the mode.
 * In sent-invites mode the row shows an invite-status icon, which depends on whether the invite
 * exists, whether its status is due, and whether it was accepted. In the other mode the row shows
 * a sent icon or a coin-priced invite button. The photo is loaded with Picasso, and its transforms
 * depend on VIP and invite state.
 */
package app.listeners;

import QualeLin.ImageLoader;
import QualeLin.InviteSearchFragment;

import app.db.RoundedCornersTransformation;
import app.transforms.BorderTransform;
import app.transforms.CenterCropTransform;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MainActivity;
import com.R;
import com.model.keep.SearchResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Date;

public final class UserListAdapter extends RecyclerView.Adapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_item, parent, false);

        return new UserListAdapter.UserViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is always below getItemCount, so the list is non-null whenever a row is bound.
        SearchResponse.SearchUser user = (SearchResponse.SearchUser) this.searchModel.getSearchUsers().get(position);

        // VIP users get a fixed ARGB color and others white. The style is built before the mode
        // branches because the coin listener and the final Picasso request both use it.
        RoundedCornersTransformation style = new RoundedCornersTransformation(user.isVip()
                ? Color.parseColor("#99E70881") : Color.WHITE, 0);

        ((UserViewHolder) holder).vipBadge.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

        UserViewHolder viewHolder = (UserViewHolder) holder;

        viewHolder.nameView.setText(user.getName());
        // Concatenation prints the distance in its default string form with "km" appended and no
        // space, e.g. 3 becomes "3km".
        viewHolder.distanceView.setText(user.getDistance() + "km");
        viewHolder.ageView.setText(String.valueOf(user.getAge()));

        // These are default listeners. The branches below may replace the invite status's
        // listener.
        viewHolder.photoView.setOnClickListener(new StatusClickListener(this, 0));
        viewHolder.inviteStatus.setOnClickListener(new ToastClickListener(this, 0));
        // Clicking anywhere on the row opens the informational dialog of ActionClickListener type
        // 0.
        viewHolder.rowView.setOnClickListener(new ActionClickListener(this, 0));

        // Every branch below assigns this value, as Java's definite-assignment rule requires
        // before it reaches BorderTransform.
        int pixelation;

        // In sent-invites mode the invite status is shown and the sent icon and action button are
        // hidden. The status icon and the waiting image are the look until a status is due.
        if (this.searchModel.isInvitesSent()) {
            viewHolder.inviteStatus.setVisibility(View.VISIBLE);
            viewHolder.sentIcon.setVisibility(View.GONE);
            viewHolder.actionButton.setVisibility(View.GONE);
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            viewHolder.inviteStatus.setImageResource(R.drawable.ic_invite_waiting);

            if (user.isInvited()) {
                Date now = new Date();

                // A status appears only once its update time has passed. Until then the waiting
                // icon and the default waiting toast stay. When a status is non-null its update
                // time must be non-null too, because Date.after throws on null.
                if (user.getStatus() != null && now.after(user.getStatusUpdateTime())) {
                    if (SearchResponse.SearchUser.InviteStatus.ACCEPTED.equals(user.getStatus())) {
                        if (user.isInvited()) {
                            viewHolder.inviteStatus.setImageResource(R.drawable.ic_invite_yes);
                            viewHolder.statusIcon.setVisibility(View.INVISIBLE);

                            viewHolder.inviteStatus.setOnClickListener(new SwitchClickListener(this, 0));

                            // Only an accepted invite uses pixelation 1. Every other path uses
                            // 20.
                            pixelation = 1;
                        } else {
                            pixelation = 20;
                        }
                    } else {
                        if (user.isInvited()) {
                            // Any status other than ACCEPTED shows the "no" icon and the type 1
                            // toast listener.
                            viewHolder.inviteStatus.setImageResource(R.drawable.ic_invite_no);
                            viewHolder.inviteStatus.setOnClickListener(new StatusClickListener(this, 1));
                        }
                        pixelation = 20;
                    }
                } else {
                    pixelation = 20;
                }
            } else {
                // Without an invite the row shows the plain invite icon and the not-invited toast.
                viewHolder.inviteStatus.setImageResource(R.drawable.ic_invite);
                viewHolder.inviteStatus.setOnClickListener(new ToastClickListener(this, 1));
                pixelation = 20;
            }
        } else {
            // The price shown is invitationRegularPrice, or invitationVipPrice for VIP users.
            int coin = mainActivity.invitationRegularPrice;

            if (user.isVip()) {
                coin = this.mainActivity.invitationVipPrice;
            }

            Button button = viewHolder.actionButton;
            // An invited user shows the sent icon and the price button is hidden.
            if (user.isInvited()) {
                viewHolder.sentIcon.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                user.setInvited(true);
            } else {
                // A user not yet invited sees the price as the button label, e.g. a price of 50
                // shows "50". The click listener gets the holder, button and style so it can act
                // on this row.
                viewHolder.sentIcon.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setText(String.valueOf(coin));
                button.setOnClickListener(
                        new CoinPurchaseClickListener(this, coin, user, holder, button, style));
            }
            pixelation = 20;
        }
        // The request uses the fragment's activity as its context, so the fragment must be
        // attached while binding.
        RequestCreator request = Picasso.with(this.fragment.getActivity()).load(user.getPhoto());

        // The same placeholder image is used while loading and on error.
        request.placeholder(ImageLoader.getPlaceholder(this.fragment.getActivity(), 7));
        request.error(ImageLoader.getPlaceholder(this.fragment.getActivity(), 7));
        // fit and centerCrop size the image to the photo view before the custom transforms run.
        request.fit();
        request.centerCrop();
        // Picasso runs transforms in the order they are added: the border first, then the optional
        // center crop, and the style last.
        request.transform(new BorderTransform(this.fragment.getActivity(), pixelation));
        // Only photos of users who are not invited pass through CenterCropTransform.
        if (!user.isInvited()) {
            request.transform(new CenterCropTransform());
        }
        request.transform(style);
        request.into(viewHolder.photoView, null);
    }

    @Override
    public final int getItemCount() {
        // A null user list counts as empty, so no rows are shown.
        return (this.searchModel.getSearchUsers() == null) ? 0 : this.searchModel.getSearchUsers().size();
    }

    /**
     * The results object is kept by reference and read again on every bind and count.
     */
    public UserListAdapter(MainActivity mainActivity, InviteSearchFragment baseFragment, SearchResponse.SearchResults searchResults) {
        this.fragment = baseFragment;
        this.searchModel = searchResults;
        this.mainActivity = mainActivity;
    }

    /**
     * The main activity supplies the invitation prices, and the fragment supplies the activity
     * used for toasts, dialogs and Picasso.
     */
    public final MainActivity mainActivity;
    public final InviteSearchFragment fragment;
    public final SearchResponse.SearchResults searchModel;

    /**
     * Looks up the row's child views once for each inflated row. Binding runs again each time a
     * row is recycled, and it then reads these fields instead of searching the view tree.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {

        public UserViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.textUserName);
            this.distanceView = view.findViewById(R.id.user_distance);
            this.ageView = view.findViewById(R.id.user_age);
            this.vipBadge = view.findViewById(R.id.user_vip);
            this.photoView = view.findViewById(R.id.user_photo);
            this.inviteStatus = view.findViewById(R.id.user_status);
            this.statusIcon = view.findViewById(R.id.user_status_icon);
            this.sentIcon = view.findViewById(R.id.user_sent);
            this.actionButton = view.findViewById(R.id.user_invite_button);
            this.rowView = view.findViewById(R.id.user_row);
            this.progressBar = view.findViewById(R.id.user_progress);
        }

        public TextView nameView;
        public TextView distanceView;
        public TextView ageView;
        public TextView vipBadge;
        public ImageView photoView;
        public ImageView inviteStatus;
        public ImageView statusIcon;
        public ImageView sentIcon;
        public Button actionButton;
        public View rowView;
        public ProgressBar progressBar;

    }

}
