package app.listeners;

import app.db.DbAssetCopier;
import QualeLin.ImageLoader;
import app.db.RoundedCornersTransformation;
import QualeLin.ActionClickListener;
import QualeLin.InviteActionListener;
import QualeLin.ButtonClickListener;
import QualeLin.InviteSearchFragment;
import QualeLin.ItemClickListener;
import QualeLin.NextStepClickListener;
import com.model.keep.SearchResponse.SearchUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.store.CoinsStore;
import app.task.Product;
import app.transforms.BorderTransform;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles an invite click. It pays the price in coins (free for premium users), marks the invitee
 * as invited and starts loading the photo. If coins are short, it opens the coin purchase dialog.
 */
public final class CoinPurchaseClickListener implements View.OnClickListener {
	public final Button inviteButton;
	public final SearchUser invitee;
	public final int price;

	public final UserListAdapter shopScreen;

	public CoinPurchaseClickListener(UserListAdapter userListAdapter, int i, SearchUser searchUser, RecyclerView.ViewHolder viewHolder, Button button, RoundedCornersTransformation imageCallback) {
		this.shopScreen = userListAdapter;
		this.price = i;
		this.invitee = searchUser;
		this.inviteButton = button;
		this.callback = imageCallback;
		this.itemHolder = viewHolder;
	}

	public final RecyclerView.ViewHolder itemHolder;
	public final RoundedCornersTransformation callback;

	@Override
	public final void onClick(View view) {
		UserListAdapter userListAdapter = this.shopScreen;
		int i2 = this.price;
		SearchUser searchUser = this.invitee;
		RecyclerView.ViewHolder viewHolder = this.itemHolder;
		Button button = this.inviteButton;
		RoundedCornersTransformation imageCallback = this.callback;
		MainActivity mainActivity = userListAdapter.mainActivity;
		// The balance may reach exactly zero. For example, with 10 coins and a price of 10 the
		// invite goes through and leaves 0.
		if (mainActivity.isPremium || mainActivity.appData.getCoins() - i2 >= 0) {
			MainActivity mainActivity2 = userListAdapter.mainActivity;
			if (!mainActivity2.isPremium) {
				MyAppData myAppData = mainActivity2.appData;
				// Coins are deducted only for non-premium users. The new balance goes to both the
				// coin store and app data so the two copies agree.
				myAppData.setCoins(myAppData.getCoins() - i2);
				CoinsStore coinsStore = mainActivity2.coinsStore;
				MyAppData myAppData2 = mainActivity2.appData;
				coinsStore.repository.save(myAppData2);
				DbAssetCopier.saveAppData(mainActivity2, mainActivity2.appData);
			}
			// This runs for premium users too. The save below is the only one on the premium path.
			invitee.setInvited(true);
			MainActivity mainActivity3 = userListAdapter.mainActivity;
			DbAssetCopier.saveAppData(mainActivity3, mainActivity3.appData);
			// This assumes the adapter always binds UserViewHolder here.
			UserListAdapter.UserViewHolder userViewHolder = (UserListAdapter.UserViewHolder) viewHolder;
			// 0 is VISIBLE and 8 is GONE: the spinner replaces the invite button while the photo
			// loads.
			userViewHolder.progressBar.setVisibility(0);
			button.setVisibility(8);
			RequestCreator load = Picasso.with(userListAdapter.fragment.getActivity()).load(searchUser.getPhoto());
			load.placeholder(ImageLoader.getPlaceholder(userListAdapter.fragment.getActivity(), 7));
			load.error(ImageLoader.getPlaceholder(userListAdapter.fragment.getActivity(), 7));
			load.fit();
			load.centerCrop();
			load.transform(new BorderTransform(userListAdapter.fragment.getActivity(), 20));
			load.transform(imageCallback);
			load.into(userViewHolder.infoButton, null);
			return;
		}
		InviteSearchFragment inviteSearchFragment = userListAdapter.fragment;
		// No dialog is shown for a main activity that is finishing, since its window is going
		// away.
		if (!MyApplication.instance.mainActivity.isFinishing()) {
			MyApplication.instance.analytics.logEvent("IAP_DIALOG_SHOWN", null);
			View inflate = LayoutInflater.from(inviteSearchFragment.getContext()).inflate(R.layout.dialog_iap, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
			builder.setView(inflate);
			AlertDialog create = builder.create();
			inviteSearchFragment.coinDialog = create;
			create.show();
			inflate.findViewById(R.id.btClose).setOnClickListener(new InviteActionListener(inviteSearchFragment, 1));
			inflate.findViewById(R.id.btInviteFriends).setOnClickListener(new ButtonClickListener(inviteSearchFragment, 0));
			((TextView) inflate.findViewById(R.id.tvMeows)).setText(NumberFormat.getInstance().format(100L));
			// The dialog is already showing. An exception here leaves it as filled so far and is
			// only logged. Each coin button stays hidden unless its product is found.
			try {
				Product detailsCaption = MyApplication.instance.mainActivity.findProduct("coins_1");
				if (detailsCaption != null) {
					View findViewById = inflate.findViewById(R.id.btMeows1);
					findViewById.setVisibility(0);
					findViewById.setOnClickListener(new NextStepClickListener(inviteSearchFragment, detailsCaption));
					((TextView) inflate.findViewById(R.id.tvMeows1)).setText(detailsCaption.getDetails().title);
					((TextView) inflate.findViewById(R.id.tvPrice1)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel1));
				}
				Product detailsCaption2 = MyApplication.instance.mainActivity.findProduct("coins_2");
				if (detailsCaption2 != null) {
					View findViewById2 = inflate.findViewById(R.id.btMeows2);
					findViewById2.setVisibility(0);
					findViewById2.setOnClickListener(new ItemClickListener(inviteSearchFragment, detailsCaption2));
					((TextView) inflate.findViewById(R.id.tvMeows2)).setText(detailsCaption2.getDetails().title);
					((TextView) inflate.findViewById(R.id.tvPrice2)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel2));
				}
				Product detailsCaption3 = MyApplication.instance.mainActivity.findProduct("coins_3");
				if (detailsCaption3 != null) {
					View findViewById3 = inflate.findViewById(R.id.btMeows3);
					findViewById3.setVisibility(0);
					findViewById3.setOnClickListener(new ActionClickListener(inviteSearchFragment, detailsCaption3));
					((TextView) inflate.findViewById(R.id.tvMeows3)).setText(detailsCaption3.getDetails().title);
					((TextView) inflate.findViewById(R.id.tvPrice3)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel3));
				}
				// The recharge section appears only while a product is selected.
				if (MyApplication.instance.mainActivity.subscriptionProduct != null) {
					View findViewById4 = inflate.findViewById(R.id.btAddCredit);
					findViewById4.setVisibility(0);
					inflate.findViewById(R.id.layoutRecharge).setVisibility(0);
					findViewById4.setOnClickListener(new ButtonClickListener(inviteSearchFragment, 1));
					Product product = MyApplication.instance.mainActivity.subscriptionProduct;
					boolean z = false;
					String str = "";
					// Keep the label of the last item with an amount; a zero-amount item marks a one-time offer.
					for (Product.ProductSection productSection : product.sections) {
						Iterator it = ((ArrayList) productSection.group.items).iterator();
						while (it.hasNext()) {
							Product.ProductItem productItem = (Product.ProductItem) it.next();
							// The flag is set if any item has amount 0. With no items, str stays
							// empty.
							if (productItem.amount == 0) {
								z = true;
							} else {
								str = productItem.label;
							}
						}
					}
					// A label of 5 gives "5/" followed by the shop_eur string. An empty label
					// gives just "/" and that string.
					String str2 = str + "/" + inviteSearchFragment.getString(R.string.shop_eur);
					((TextView) inflate.findViewById(R.id.tvRechargeAmount)).setText(str2);
					((TextView) inflate.findViewById(R.id.tvInfoLabel)).setText(R.string.recharge_info);
					// For a one-time offer, the amount moves into the notice text and
					// tvRechargeAmount shows the only_one_time string in capitals.
					if (z) {
						TextView textView = (TextView) inflate.findViewById(R.id.tvOnlyOneTime);
						textView.setText(String.format(inviteSearchFragment.getString(R.string.only_one_time_amount), str2));
						textView.setVisibility(0);
						((TextView) inflate.findViewById(R.id.tvRechargeAmount)).setAllCaps(true);
						((TextView) inflate.findViewById(R.id.tvRechargeAmount)).setText(R.string.only_one_time);
					}
				}
			} catch (Exception e) {
				// String.valueOf turns a null message into "null" for the log.
				Log.e("DIALOG_IAP", String.valueOf(e.getMessage()));
			}
		}
	}
}
