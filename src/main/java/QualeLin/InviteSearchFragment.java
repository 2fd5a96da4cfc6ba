/*
 * Shows the user's coins, photo and name above a list of search results, and runs an invite step
 * followed by a 24-hour countdown. onViewCreated builds the screen from the shared app data held
 * by the main activity. If invites were already sent, it resumes the countdown. Otherwise the
 * button gets an InviteActionListener. onInviteSent marks the result as sent, stamps the current
 * date, saves, and starts the countdown, which switches the button to showing results.
 * showInitialFragment discards the search result and navigates away, and showRewardedAd records a
 * reward type and shows the first ad that is ready.
 */
package QualeLin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.listeners.UserListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import rewards.RewardTypes;
import app.db.DbAssetCopier;
import app.db.RoundedCornersTransformation;
import QualeLin.ImageLoader;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InviteSearchFragment extends BaseFragment {
    public boolean timerFinished = false;
    /**
     * Built in onViewCreated, so onInviteSent must not run before the view exists or this is still
     * null.
     */
    public UserListAdapter adapter;
    /**
     * Kept in a field so onDestroyView can cancel it.
     */
    public CountDownTimer countdown;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.invite_search_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception ends setup at that point without being reported, so the views after the
        // failing step stay unset.
        try {

            boolean hasAdManager;
            // With no ad manager the main activity is recreated and no rewarded ad is preloaded;
            // setup still continues with the lines below.
            if (MyApplication.instance.adManager != null) {
                hasAdManager = true;
            } else {
                if (MyApplication.instance.mainActivity != null) {
                    MyApplication.instance.mainActivity.recreate();
                }
                hasAdManager = false;
            }
            if (hasAdManager) {
                MyApplication.instance.adManager.preloadRewarded(new DismissCallback(this));
            }

            final TextView coins = getView().findViewById(R.id.coins);
            // Bound to the view lifecycle, so updates stop once this view is destroyed.
            MyApplication.instance.mainActivity.coinsStore.coinsLiveData
                    .observe(
                            getViewLifecycleOwner(),
                            new MultiTaskCallback(0, this, coins));
            // Pushing the current app data makes the observer fire at once, so the coin count is
            // shown without waiting for a change; setValue must run on the main thread.
            MyApplication.instance.mainActivity.coinsStore.coinsLiveData.setValue(MyApplication.instance.mainActivity.appData);
            final ImageView appImage = getView().findViewById(R.id.photo);
            RequestCreator imageRequest = Picasso.with(getActivity()).load((String) null);

            // A null photo path keeps the plain request, so only the placeholder or error image
            // appears.
            if (MyApplication.instance.mainActivity.appData.getPhoto() != null)
                imageRequest = Picasso.with(getActivity()).load(new File(MyApplication.instance.mainActivity.appData.getPhoto()));
            // The same placeholder call with 7 supplies both the loading and the error image,
            // matching the corner transform that also takes 7.
            imageRequest.placeholder(ImageLoader.getPlaceholder(getActivity(), 7));
            imageRequest.error(ImageLoader.getPlaceholder(getActivity(), 7));
            // fit() waits until the ImageView is measured, then centerCrop fills those bounds
            // before the corners are rounded.
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.transform(new RoundedCornersTransformation(7));
            // No callback is passed, so success or failure of the load is not reported here.
            imageRequest.into(appImage, null);

            TextView userName = getView().findViewById(R.id.nameView);
            userName.setText(MyApplication.instance.mainActivity.appData.getUserName());

            // The restore menu stays hidden until the countdown's onFinish shows it again.
            MyApplication.instance.mainActivity.setRestoreMenuVisible(false);

            // The list is looked up in this fragment's view, which is not yet in the activity's tree.
            RecyclerView recyclerView = view.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.instance.mainActivity, RecyclerView.VERTICAL, false));
            adapter = new UserListAdapter(MyApplication.instance.mainActivity, this, MyApplication.instance.mainActivity.appData.getSearchResult());
            recyclerView.setAdapter(adapter);

            // Already-sent invites resume the countdown from the stored search date, so reopening
            // the screen shows only the time left.
            if (MyApplication.instance.mainActivity.appData.getSearchResult().isInvitesSent()) {

                startInviteCountdown();
            } else {
                Button invite = getView().findViewById(R.id.invite);
                invite.setText(R.string.invite);
                invite.setOnClickListener(new InviteActionListener(this, NONE));
            }

        } catch (Exception e) {
        }
    }

    /** The countdown stops with the view; a new view starts it again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the countdown was never started.
        if (countdown != null) countdown.cancel();
    }

    public void startInviteCountdown() {
        // Needs a live view; it is called from onViewCreated and from onInviteSent.
        final TextView countdownText = getView().findViewById(R.id.countdown_text);
        // The day length is 86,400,000 ms, which still fits in an int. Example: a search at 10:00
        // read at 16:30 leaves 63,000,000 ms. A date over a day old gives a negative value, and
        // CountDownTimer then calls onFinish straight away.
        long diffInMs = (MyApplication.instance.mainActivity.appData.getSearchResult().getSearchDate().getTime()
                + 1000 * 60 * 60 * 24
                - System.currentTimeMillis());

        // Ticks once a second.
        countdown = new CountDownTimer(diffInMs, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are the remainders after whole hours and whole minutes.
                // Example: 63,000,000 ms gives 17 h, 1050 − 1020 = 30 min and 63000 − 63000 = 0 s,
                // shown as "17:30:00".
                String hms = String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                countdownText.setText(hms);
            }

            public void onFinish() {
                countdownText.setText("00:00:00");
                // Set only here; marks that the 24 hours have run out.
                timerFinished = true;
                if (MyApplication.instance.mainActivity != null)
                    MyApplication.instance.mainActivity.setRestoreMenuVisible(true);
            }
        }.start();

        // From here on the button opens results instead of sending invites.
        Button invite = getView().findViewById(R.id.invite);
        invite.setText(R.string.show_result);
        invite.setOnClickListener(new OnboardingClickListener(this, NONE));
    }

    public void onInviteSent() {
        // The flag and date are set and saved before the countdown starts, because the countdown
        // reads this date: now plus one day gives a full 86,400,000 ms.
        MyApplication.instance.mainActivity.appData.getSearchResult().setInvitesSent(true);
        MyApplication.instance.mainActivity.appData.getSearchResult().setSearchDate(new Date());
        DbAssetCopier.saveAppData(getContext(), MyApplication.instance.mainActivity.appData);
        // Refreshes the list so rows can reflect the sent state.
        adapter.notifyDataSetChanged();
        startInviteCountdown();
    }

    public void showInitialFragment() {
        // The search result is cleared and saved first, so a later launch does not reopen this
        // screen.
        MyApplication.instance.mainActivity.appData.setSearchResult(null);
        DbAssetCopier.saveAppData(MyApplication.instance.mainActivity, MyApplication.instance.mainActivity.appData);
        // The back stack is cleared before the replace, so Back cannot return to this fragment.
        DbAssetCopier.clearBackStack(getActivity().getSupportFragmentManager());
        // A due daily bonus opens ProfileFragment; otherwise RatingFragment opens. Each one is
        // tagged with the name shown.
        if (DbAssetCopier.isDailyBonusDue(MyApplication.instance.mainActivity.appData.getLastDailyBonusTime())) {

            FragmentManager fragmentManager = MyApplication.instance.mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Lets the fragment manager merge the cleared back stack and this replace into one set
            // of operations.
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragment_container, new ProfileFragment(), "DailyBonusFragment");
            transaction.commit();

        } else {
            FragmentManager fragmentManager = MyApplication.instance.mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.replace(R.id.fragment_container, new RatingFragment(), "SearchFragment");
            transaction.commit();

        }
    }

    /**
     * Passed as the type argument to both button listeners.
     */
    public static final int NONE = 0;
    /**
     * Holds the type from the last showRewardedAd call.
     */
    public int rewardType;

    /**
     * Networks are tried in a fixed order: AdMob with a primary unit id, IronSource, AdMob with a
     * secondary unit id, Appodeal, StartApp, then the StartApp backup. The first available one is
     * shown. Without a main activity or an ad manager nothing is tried and the toast appears.
     */
    public void showRewardedAd(int type) {
        rewardType = type;
        if (RewardTypes.matches(1, type)) {
            MyApplication.instance.analytics.logEvent("SHOW_REWARDED_SEARCH_AGAIN", null);
        } else if (RewardTypes.matches(2, type)) {
            MyApplication.instance.analytics.logEvent("SHOW_REWARDED_GET_COINS", null);
        }
        AdManager adManager = MyApplication.instance.adManager;
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        boolean hasAd = false;
        // Both objects are needed; when either is null the toast below appears.
        if (mainActivity != null && adManager != null) {
            // Each ad network is tried in turn until one of them shows an ad
            if (!adManager.isAdmobClickedRecently()) {
                RewardedAd rewardedAd = adManager.adMobRewarded;
                if (rewardedAd != null && adManager.adConfig.tier1Rewarded.contains(rewardedAd.getAdUnitId())) {
                    adManager.adMobRewarded.show(MyApplication.instance.mainActivity, adManager.rewardedLoadCallbackListener);
                    hasAd = true;
                }
            }
            // IronSource is tried only when it has an id configured and a video is loaded.
            if (!hasAd && adManager.adConfig.ironsourceId != null
                    && IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo();
                hasAd = true;
            }
            if (!hasAd && !adManager.isAdmobClickedRecently()) {
                RewardedAd rewardedAd = adManager.adMobRewarded;
                if (rewardedAd != null && adManager.adConfig.tier2Rewarded.contains(rewardedAd.getAdUnitId())) {
                    adManager.adMobRewarded.show(MyApplication.instance.mainActivity, adManager.rewardedLoadCallbackListener);
                    hasAd = true;
                }
            }
            if (!hasAd && adManager.adConfig.appodealId != null && Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                Appodeal.show(MyApplication.instance.mainActivity, Appodeal.REWARDED_VIDEO);
                hasAd = true;
            }
            // When the StartApp rewarded ad is not ready, the StartApp interstitial is shown
            // instead, using a different listener.
            if (!hasAd && adManager.adConfig.startappId != null) {
                StartAppAd startAppAd = adManager.startAppRewardedAd;
                if (startAppAd != null && startAppAd.isReady()) {
                    adManager.startAppRewardedAd.showAd(adManager.rewardedVideoDisplayListener);
                    hasAd = true;
                } else {
                    StartAppAd backupAd = adManager.startAppInterstitial;
                    if (backupAd != null && backupAd.isReady()) {
                        adManager.startAppInterstitial.showAd(adManager.startAppRewardedListener);
                        hasAd = true;
                    }
                }
            }
        }
        // Reached when no network had an ad ready.
        if (!hasAd) {
            Toast.makeText(getActivity(), R.string.ad_not_ready, Toast.LENGTH_LONG).show();
        }
    }

    public androidx.appcompat.app.AlertDialog coinDialog;

}
