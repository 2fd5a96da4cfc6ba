/*
 * Handles a tap on an invite button in a user list. If the user is premium or has enough coins to
 * cover the price, it marks the invitee invited, takes coins from non-premium users, saves the app
 * data, and swaps the button for a spinner while the invitee's photo reloads through Picasso.
 * Otherwise it opens a purchase dialog on the main activity, with one buy row for each coin
 * product the activity can find and a recharge section when a subscription product is loaded. The
 * adapter supplies both the main activity and the fragment that owns the dialog.
 */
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

public final class CoinPurchaseClickListener implements View.OnClickListener {
	public final Button inviteButton;
	public final SearchUser invitee;
	public final int price;

	public final UserListAdapter adapter;

	public CoinPurchaseClickListener(UserListAdapter adapter, int price, SearchUser invitee, RecyclerView.ViewHolder itemHolder, Button inviteButton, RoundedCornersTransformation style) {
		this.adapter = adapter;
		this.price = price;
		this.invitee = invitee;
		this.inviteButton = inviteButton;
		this.style = style;
		this.itemHolder = itemHolder;
	}

	public final RecyclerView.ViewHolder itemHolder;
	public final RoundedCornersTransformation style;

	@Override
	public final void onClick(View view) {
		MainActivity mainActivity = adapter.mainActivity;
		// Premium users skip the balance check. Otherwise the balance must cover the price: with
		// 30 coins, a price of 30 gives 0 >= 0 and the invite goes ahead, while a price of 31
		// falls through to the dialog.
		if (mainActivity.isPremium || mainActivity.appData.getCoins() - price >= 0) {
			if (!mainActivity.isPremium) {
				MyAppData myAppData = mainActivity.appData;
				// The reduced balance is saved both through the coins store repository and through
				// DbAssetCopier.
				myAppData.setCoins(myAppData.getCoins() - price);
				mainActivity.coinsStore.repository.save(mainActivity.appData);
				DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
			}
			// Premium users reach this point with their coin balance unchanged.
			invitee.setInvited(true);
			DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
			// This cast assumes the adapter bound a UserViewHolder; any other holder type throws
			// ClassCastException here.
			UserListAdapter.UserViewHolder userViewHolder = (UserListAdapter.UserViewHolder) itemHolder;
			// The spinner replaces the invite button while the photo loads.
			userViewHolder.progressBar.setVisibility(View.VISIBLE);
			inviteButton.setVisibility(View.GONE);
			// The placeholder and the error image both use the same placeholder, obtained with
			// argument 7.
			RequestCreator load = Picasso.with(adapter.fragment.getActivity()).load(invitee.getPhoto());
			load.placeholder(ImageLoader.getPlaceholder(adapter.fragment.getActivity(), 7));
			load.error(ImageLoader.getPlaceholder(adapter.fragment.getActivity(), 7));
			load.fit();
			load.centerCrop();
			// Picasso applies transformations in the order they are added, so the border is drawn
			// before the rounded-corner style is applied.
			load.transform(new BorderTransform(adapter.fragment.getActivity(), 20));
			load.transform(style);
			// No callback is passed, so nothing in this method hides the spinner or restores the
			// button once loading ends.
			load.into(userViewHolder.photoView, null);
			return;
		}
		InviteSearchFragment inviteSearchFragment = adapter.fragment;
		// When the main activity is finishing, the click does nothing at all.
		if (!MyApplication.instance.mainActivity.isFinishing()) {
			MyApplication.instance.analytics.logEvent("IAP_DIALOG_SHOWN", null);
			View dialogView = LayoutInflater.from(inviteSearchFragment.getContext()).inflate(R.layout.dialog_iap, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
			builder.setView(dialogView);
			AlertDialog dialog = builder.create();
			inviteSearchFragment.coinDialog = dialog;
			dialog.show();
			dialogView.findViewById(R.id.btClose).setOnClickListener(new InviteActionListener(inviteSearchFragment, 1));
			dialogView.findViewById(R.id.btInviteFriends).setOnClickListener(new ButtonClickListener(inviteSearchFragment, 0));
			((TextView) dialogView.findViewById(R.id.tvMeows)).setText(NumberFormat.getInstance().format(100L));
			// Any exception while filling the rows is logged under DIALOG_IAP. The dialog stays on
			// screen with whatever rows were filled before the failure.
			try {
				// A buy row is only made visible when findProduct returns a product for its id;
				// each of the three rows gets a different listener class.
				Product coins1Product = MyApplication.instance.mainActivity.findProduct("coins_1");
				if (coins1Product != null) {
					View buyButton1 = dialogView.findViewById(R.id.btMeows1);
					buyButton1.setVisibility(View.VISIBLE);
					buyButton1.setOnClickListener(new NextStepClickListener(inviteSearchFragment, coins1Product));
					((TextView) dialogView.findViewById(R.id.tvMeows1)).setText(coins1Product.getDetails().title);
					((TextView) dialogView.findViewById(R.id.tvPrice1)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel1));
				}
				Product coins2Product = MyApplication.instance.mainActivity.findProduct("coins_2");
				if (coins2Product != null) {
					View buyButton2 = dialogView.findViewById(R.id.btMeows2);
					buyButton2.setVisibility(View.VISIBLE);
					buyButton2.setOnClickListener(new ItemClickListener(inviteSearchFragment, coins2Product));
					((TextView) dialogView.findViewById(R.id.tvMeows2)).setText(coins2Product.getDetails().title);
					((TextView) dialogView.findViewById(R.id.tvPrice2)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel2));
				}
				Product coins3Product = MyApplication.instance.mainActivity.findProduct("coins_3");
				if (coins3Product != null) {
					View buyButton3 = dialogView.findViewById(R.id.btMeows3);
					buyButton3.setVisibility(View.VISIBLE);
					buyButton3.setOnClickListener(new ActionClickListener(inviteSearchFragment, coins3Product));
					((TextView) dialogView.findViewById(R.id.tvMeows3)).setText(coins3Product.getDetails().title);
					((TextView) dialogView.findViewById(R.id.tvPrice3)).setText(NumberFormat.getInstance().format(MyApplication.instance.mainActivity.coinsLevel3));
				}
				// The recharge section appears only while the subscription listing is loaded.
				if (MyApplication.instance.mainActivity.subscriptionProduct != null) {
					View addCreditButton = dialogView.findViewById(R.id.btAddCredit);
					addCreditButton.setVisibility(View.VISIBLE);
					dialogView.findViewById(R.id.layoutRecharge).setVisibility(View.VISIBLE);
					addCreditButton.setOnClickListener(new ButtonClickListener(inviteSearchFragment, 1));
					Product product = MyApplication.instance.mainActivity.subscriptionProduct;
					boolean oneTimeOffer = false;
					String amountLabel = "";
					// Keep the label of the last item with an amount; a zero-amount item marks a one-time offer.
					for (Product.ProductSection productSection : product.sections) {
						// The items list is cast to ArrayList, so any other list type throws
						// ClassCastException, which the catch below handles.
						Iterator it = ((ArrayList) productSection.group.items).iterator();
						while (it.hasNext()) {
							Product.ProductItem productItem = (Product.ProductItem) it.next();
							// The flag is set if any item has amount 0. With no items, amountLabel stays
							// empty.
							if (productItem.amount == 0) {
								oneTimeOffer = true;
							} else {
								// For example, items with amounts 0, 5 and 10 labelled a, b and c
								// leave oneTimeOffer true and amountLabel "c".
								amountLabel = productItem.label;
							}
						}
					}
					// For example, a label of "9.99" gives "9.99/" followed by the shop_eur
					// string.
					String amountText = amountLabel + "/" + inviteSearchFragment.getString(R.string.shop_eur);
					((TextView) dialogView.findViewById(R.id.tvRechargeAmount)).setText(amountText);
					((TextView) dialogView.findViewById(R.id.tvInfoLabel)).setText(R.string.recharge_info);
					// In the one-time case, amountText is embedded in the only_one_time_amount
					// message, and tvRechargeAmount is overwritten with the only_one_time string
					// in capitals.
					if (oneTimeOffer) {
						TextView textView = (TextView) dialogView.findViewById(R.id.tvOnlyOneTime);
						textView.setText(String.format(inviteSearchFragment.getString(R.string.only_one_time_amount), amountText));
						textView.setVisibility(View.VISIBLE);
						((TextView) dialogView.findViewById(R.id.tvRechargeAmount)).setAllCaps(true);
						((TextView) dialogView.findViewById(R.id.tvRechargeAmount)).setText(R.string.only_one_time);
					}
				}
			} catch (Exception e) {
				// String.valueOf means an exception without a message is logged as "null".
				Log.e("DIALOG_IAP", String.valueOf(e.getMessage()));
			}
		}
	}
}
