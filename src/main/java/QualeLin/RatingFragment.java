package QualeLin;

import utils.AppUtils;
import rating.RatingCallback;
import app.ads.AdManager;
import app.billing.DialogClickListener;
import app.db.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;
import app.db.NameLoader;
import QualeLin.UiHelpers;
import app.db.VersionedConfigReader;
import app.db.DbAssetCopier;
import com.squareup.picasso.RequestCreator;
import com.model.keep.SearchResponse.SearchResults;
import com.model.keep.SearchResponse.SearchUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.model.keep.MyAppData;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class RatingFragment extends BaseFragment implements RatingCallback {

    public String className = this.getClass().getName();
    public Thread searchThread;
    public boolean threadCancelled = false;
    public RequestCreator imageRequest;
    public TextView statusText;
    public SearchResults searchResult;
    public View rootView;
    public LottieAnimationView mainAnimation;
    public LottieAnimationView secondaryAnimation;
    public ImageView avatarView;
    public Button actionButton;
    public boolean adClicked = false;
    public boolean incentiveEnabled = false;
    public boolean searchAfterAd = false;
    public boolean networkReady = false;
    public String dbPassword;
    public boolean ctLowerEnabled = false;
    public String crossPromoPackage;
    public boolean startAdTried = false;
    public String crossPromoAfterNetwork;
    public boolean forceCrossPromo = false;
    public boolean forceRetry = false;
    public String appRedirect;
    public boolean promoEnabled = false;
    public String promoKey;
    public boolean rateIncentive = false;

    public RatingFragment() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (searchThread != null && searchThread.isAlive())
            threadCancelled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        try {
            mainAnimation = view.findViewById(R.id.main_animation_view);
            secondaryAnimation = view.findViewById(R.id.secondary_animation_view);
            statusText = view.findViewById(R.id.status_text);
            MyApplication instance = MyApplication.instance;
            boolean alrInited = instance.adManager != null;
            if (alrInited)
                instance.adManager.loadInterstitial(new DialogBackCallback(RatingFragment.this));
            else if (instance.mainActivity != null)
                instance.mainActivity.recreate();
            actionButton = view.findViewById(R.id.cancel_button);
            actionButton.setOnClickListener(new FragmentClickListener(RatingFragment.this, 0));
            ImageView backView = view.findViewById(R.id.avatar_background);
            avatarView = view.findViewById(R.id.avatar_image);
            imageRequest = Picasso.with(instance.mainActivity).load((String) null);
            if (instance.mainActivity.appData.getPhoto() != null)
                imageRequest = Picasso.with(instance.mainActivity).load(new File(instance.mainActivity.appData.getPhoto()));
            RequestCreator request = imageRequest;
            request.placeholder(ImageLoader.getPlaceholder(instance.mainActivity, 7));
            request.error(ImageLoader.getPlaceholder(instance.mainActivity, 7));
            request.fit();
            request.centerCrop();
            request.transform(new RoundedCornersTransformation(7));
            imageRequest = request;
            request.into(backView, null);
            imageRequest.into(avatarView, null);
            mainAnimation.setFrame(70);
            secondaryAnimation.setFrame(50);
            TextView userName = view.findViewById(R.id.avatar_name);
            userName.setText(instance.mainActivity.appData.getUserName());
            instance.mainActivity.setRestoreMenuVisible(true);
            this.dbPassword = VersionedConfigReader.getString(instance.remoteConfig, "dbPwd", null);
            incentiveEnabled = VersionedConfigReader.getLong(instance.remoteConfig, "incEnabled", 0L) == 1;
            ctLowerEnabled = VersionedConfigReader.getLong(instance.remoteConfig, "ctLower", 1L) == 1;
            crossPromoPackage = VersionedConfigReader.getString(instance.remoteConfig, "crossPromotion", null);
            crossPromoPackage = checkCrossPromoPackageExist(instance, crossPromoPackage);
            forceCrossPromo = VersionedConfigReader.getLong(instance.remoteConfig, "forceCross", 1L) == 1;
            crossPromoAfterNetwork = VersionedConfigReader.getString(instance.remoteConfig, "crossPromoOnlyAfterNetwork", null);
            forceRetry = VersionedConfigReader.getLong(instance.remoteConfig, "forceRT", 0L) == 1;
            appRedirect = VersionedConfigReader.getString(instance.remoteConfig, "appRedirect", null);
            rateIncentive = VersionedConfigReader.getLong(instance.remoteConfig, "rateInc", 0L) == 1;
            promoEnabled = VersionedConfigReader.getLong(instance.remoteConfig, "promoEnabled", 0L) == 1;
            promoKey = VersionedConfigReader.getString(instance.remoteConfig, "promoKey", "");
            if (instance.mainActivity.safeMode) {
                incentiveEnabled = false;
                forceRetry = false;
                rateIncentive = false;
                promoEnabled = false;
                appRedirect = null;
                crossPromoPackage = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first listed package that is not installed yet, or null.
     */
    private String checkCrossPromoPackageExist(MyApplication instance, String crossPromoPackage) {
        PackageManager packageManager = instance.mainActivity.getPackageManager();
        if (crossPromoPackage != null) {
            List<String> stringList = Arrays.asList(crossPromoPackage.split(","));
            for (String pkg : stringList) {
                boolean appInstalled;
                try {
                    packageManager.getPackageInfo(pkg, 0);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    appInstalled = false;
                }
                if (!appInstalled)
                    return pkg;
            }
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.finish_fragment, container, false);
    }

    public final void startAnimations() {
        try {
            secondaryAnimation.setVisibility(View.VISIBLE);
            mainAnimation.setSpeed(1f);
            mainAnimation.playAnimation();
            secondaryAnimation.playAnimation();
            YoYo.with(Techniques.FadeOut).duration(300).playOn(actionButton);
            MyApplication.instance.mainActivity.setRestoreMenuVisible(false);
            TextView title = rootView.findViewById(R.id.status_title);
            TextView subtitle = rootView.findViewById(R.id.status_subtitle);
            YoYo.with(Techniques.FadeOut).duration(0).playOn(title);
            YoYo.with(Techniques.FadeOut).duration(0).playOn(subtitle);
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(700).playOn(title);
            YoYo.with(Techniques.FadeIn).duration(700).playOn(subtitle);
            YoYo.with(Techniques.FadeOut).duration(500).playOn(avatarView);
            searchThread = new Thread(() -> {
                generateSearchUsers();
                Activity activity = MyApplication.instance.mainActivity;
                if (!threadCancelled && activity != null && !activity.isFinishing() && searchResult != null)
                    activity.runOnUiThread(() -> showLastStepDialog(true));
            });
            threadCancelled = false;
            searchThread.start();
        } catch (Exception e) {
        }
    }

    public final void generateSearchUsers() {
        try {
            searchResult = new SearchResults();
            int randomSize = DbAssetCopier.randomBetween(5, 10);
            int searchAge = MyApplication.instance.mainActivity.appData.getSearchAge();
            if (searchAge > 60)
                randomSize = (int) ((99 - searchAge) / (float) 99 * randomSize + 1);
            List<String> dbMatchingNames = NameLoader.loadNamesFromDatabase(MyApplication.instance.mainActivity, dbPassword, randomSize);
            dbMatchingNames.addAll((Collection<String>) NameLoader.loadMatchingNames(MyApplication.instance.mainActivity, randomSize).get());
            List<String> result;
            if (dbMatchingNames.size() == 0) {
                randomSize /= 2;
                for (int i = 0; i <= randomSize; ++i) {
                    boolean female;
                    if (MyAppData.Gender.BOTH.equals(MyApplication.instance.mainActivity.appData.getSearchGender()))
                        female = DbAssetCopier.randomBetween(0, 1) != 0;
                    else
                        female = MyAppData.Gender.FEMALE.equals(MyApplication.instance.mainActivity.appData.getSearchGender());
                    String genderCode = female ? "f" : "m";
                    dbMatchingNames.add(getString(R.string.process_finished_default_name) + "|" + genderCode);
                }
                result = dbMatchingNames;
            } else {
                Collections.shuffle(dbMatchingNames);
                int toIndex = dbMatchingNames.size() > randomSize ? randomSize : dbMatchingNames.size();
                result = dbMatchingNames.subList(0, toIndex);
            }
            for (String userStr : result) {
                String name = userStr.split("\\|")[0];
                String genderCode = userStr.split("\\|")[1];
                if (TextUtils.isDigitsOnly(name))
                    continue;
                SearchUser user = new SearchUser();
                user.setName(UiHelpers.formatName(name));
                searchAge = searchAge > 60 ? 60 : searchAge;
                int age = DbAssetCopier.randomBetween(searchAge - 5, searchAge + 5);
                age = age < 18 ? 18 : age;
                user.setAge(age);
                int statusChance = new Random().nextInt(100);
                boolean rejected = statusChance < 80;
                if (rejected)
                    user.setStatus(SearchUser.InviteStatus.REJECTED);
                else
                    user.setStatus(SearchUser.InviteStatus.ACCEPTED);
                int vipChance = new Random().nextInt(100);
                boolean vip = searchResult.getSearchUsers().size() > 1 && vipChance < 40;
                if (vip)
                    user.setVip(true);
                else
                    user.setVip(false);
                user.setStatusUpdateTime(new Date(System.currentTimeMillis() + new Random().nextInt(86400000)));
                user.setDistance(DbAssetCopier.randomBetween(10, 50));
                boolean isFemale = "f".equals(genderCode);
                String gender = isFemale ? "female" : "male";
                int photoNum = DbAssetCopier.randomBetween(0, 94);
                int attempts = 0;
                // pick a photo not used yet, giving up after 95 tries
                while (MyApplication.instance.mainActivity.appData.getAlreadyUsedPhotos().contains(gender + photoNum) && attempts < 95) {
                    photoNum = DbAssetCopier.randomBetween(0, 94);
                    attempts++;
                }
                if (attempts == 95)
                    MyApplication.instance.mainActivity.appData.getAlreadyUsedPhotos().clear();
                MyApplication.instance.mainActivity.appData.getAlreadyUsedPhotos().add(gender + photoNum);
                String photoName = gender + "/" + photoNum + ".webp";
                user.setPhoto("file:///android_asset/" + photoName);
                searchResult.getSearchUsers().add(user);
            }
        } catch (Exception e) {
            Log.e(className, String.valueOf(e.getMessage()));
        }
    }

    public final void showFinishedDialog() {
        Activity activity = MyApplication.instance.mainActivity;
        if (activity != null && !activity.isFinishing() && searchResult != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            builder.setTitle(MyApplication.instance.mainActivity.messages.optString("process_finished_dialog_title"));
            builder.setMessage(String.format(MyApplication.instance.mainActivity.messages.optString("process_finished_dialog_text"), searchResult.getSearchUsers().size()));
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogOnClickListener = (dialog, which) -> {
                dialog.dismiss();
                showFinishFragment();
            };
            builder.setPositiveButton(R.string.view_results, dialogOnClickListener);
            builder.show();
        }
    }

    @Override
    public final void onRatingNeutral() {
        showFinishFragment();
        MyApplication.instance.analytics.logEvent("RATING_ANSWER_NEUTRAL", null);
    }

    @Override
    public final void onRatingNegative() {
        showFinishFragment();
        MyApplication.instance.analytics.logEvent("RATING_ANSWER_NEGATIVE", null);
    }

    @Override
    public final void onRatingSelected(int feedback) {
        MyApplication instance = MyApplication.instance;
        if (instance.mainActivity != null) {
            instance.analytics.logEvent("RATING_ANSWER_" + feedback, null);
            MainActivity target = instance.mainActivity;
            SharedPreferences.Editor edit = target.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
            edit.putBoolean("RATED", true);
            edit.apply();
            boolean dialogShown = false;
            long minRating = VersionedConfigReader.getLong(instance.remoteConfig, "minRating", 4L);
            if (feedback < minRating) {
                // message for a rating that is not accepted
                AlertDialog.Builder builder = new AlertDialog.Builder(instance.mainActivity);
                builder.setTitle(R.string.rating_fails_dialog_title);
                builder.setMessage(R.string.rating_fails_dialog_text);
                builder.setCancelable(false);
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    dialog.dismiss();
                    showFinishFragment();
                };
                builder.setPositiveButton(R.string.view_results, dialogClickListener);
                builder.show();
                dialogShown = true;
            }
            int randPercent;
            if (promoEnabled && !dialogShown) {
                randPercent = new Random().nextInt(100);
                String keyword = "";
                try {
                    JSONObject obj = new JSONObject(promoKey);
                    int minRange = 0;
                    int maxRange;
                    for (Iterator<String> iter = obj.keys(); iter.hasNext(); ) {
                        String k = iter.next();
                        maxRange = minRange + obj.getInt(k);
                        if (randPercent >= minRange && randPercent < maxRange) {
                            keyword = k;
                            break;
                        }
                        minRange += obj.getInt(k);
                    }
                } catch (Exception ex) {

                }
                String promoCode = "";
                if (keyword.contains("%code%")) {
                    promoCode = UUID.randomUUID().toString().substring(0, 5).toUpperCase();
                    keyword = keyword.replace("%code%", promoCode);
                }
                String message = instance.mainActivity.messages.optString("rating_dialog_promo_text");
                if (!"".equals(keyword))
                    message = instance.mainActivity.messages.optString("rating_dialog_promo_text_keyword").replace("%code%", promoCode).replace("  ", " ");
                SpannableString sb = new SpannableString(message);
                // the code in the message is set in bold
                try {
                    int startIndex = message.lastIndexOf("(");
                    int endIndex = message.lastIndexOf(")") + 1;
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    sb.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
                // message with the promo code
                AlertDialog.Builder builder = new AlertDialog.Builder(instance.mainActivity);
                builder.setTitle(R.string.rating_promo_dialog_title);
                builder.setMessage(sb);
                builder.setCancelable(false);
                if (!"".equals(keyword)) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogClickListener(1, RatingFragment.this, keyword);
                    builder.setPositiveButton(R.string.copy, dialogClickListener);
                } else {
                    DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                        dialog.dismiss();
                        showFinishFragment();
                    };
                    builder.setPositiveButton(R.string.view_results, dialogClickListener);
                }
                builder.show();
                dialogShown = true;
            }
            if (!dialogShown) {
                AppUtils.openAppStore(instance.mainActivity);
                showFinishFragment();
            }
        }
    }

    /**
     * Saves the search result and opens the finish screen.
     */
    public final void showFinishFragment() {
        MyApplication.instance.mainActivity.appData.setSearchResult(searchResult);
        DbAssetCopier.saveAppData(MyApplication.instance.mainActivity, MyApplication.instance.mainActivity.appData);
        MainActivity target = MyApplication.instance.mainActivity;
        if (target != null && target.findViewById(R.id.fragment_container) != null) {
            DbAssetCopier.clearBackStack(MyApplication.instance.mainActivity.getSupportFragmentManager());
            FragmentTransaction transaction = MyApplication.instance.mainActivity.getSupportFragmentManager().beginTransaction();
            transaction.disallowAddToBackStack();
            transaction.replace(R.id.fragment_container, new InviteSearchFragment(), "FinishFragment");
            transaction.commit();
        }
    }

    public final void showLastStepDialog(boolean rate) {
        String network = MyApplication.instance.adManager.getAvailableInterstitialNetwork();
        networkReady = ("admob".equals(network) && MyApplication.instance.adManager.adConfig.admobEnabled) ||
                ("ironsource".equals(network) && MyApplication.instance.adManager.adConfig.ironSourceEnabled && MyApplication.instance.adManager.ironSourceInterstitialLoaded) ||
                ("startapp".equals(network) && MyApplication.instance.adManager.adConfig.startAppEnabled) ||
                ("appodeal".equals(network) && MyApplication.instance.adManager.adConfig.appodealEnabled);
        incentiveEnabled = incentiveEnabled || networkReady;
        // check the cross promotion
        boolean crossPromo = false;
        if (crossPromoPackage != null) {
            boolean crossBeforeNetwork = false;
            if (null != crossPromoAfterNetwork) {
                List<String> priorityList = AdManager.networks;
                int currentNetworkIndex = priorityList.indexOf(network);
                if (currentNetworkIndex != -1) {
                    int promoFallbackIndex = priorityList.indexOf(crossPromoAfterNetwork);
                    crossBeforeNetwork = promoFallbackIndex == -1 || promoFallbackIndex >= currentNetworkIndex;
                }
            }
            if (!crossBeforeNetwork)
                crossPromo = true;
        }
        if (incentiveEnabled || crossPromo) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            builder.setTitle(MyApplication.instance.mainActivity.messages.optString("process_laststep_dialog_title"));
            builder.setMessage(rate ?
                    MyApplication.instance.mainActivity.messages.optString("process_laststep_dialog_text") :
                    MyApplication.instance.mainActivity.messages.optString("process_laststep_dialog_text"));
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogClickListener = new ConfirmDialogListener2(RatingFragment.this, crossPromo);
            builder.setPositiveButton(R.string.view_results, dialogClickListener);
            if (rate) {
                DialogInterface.OnClickListener cancelListener = new RatingDialogClickListener(RatingFragment.this, 0);
                builder.setNegativeButton(R.string.rate, cancelListener);
            }
            if (!MyApplication.instance.mainActivity.isFinishing())
                builder.create().show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
            builder.setTitle(MyApplication.instance.mainActivity.messages.optString("process_laststep_dialog_title"));
            builder.setMessage(R.string.open_results_notice);
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                dialog.dismiss();
                showFinishFragment();
            };
            builder.setPositiveButton(R.string.view_results, dialogClickListener);
            Dialog alert = builder.create();
            if (!MyApplication.instance.mainActivity.isFinishing()) {
                try {
                    alert.show();
                } catch (WindowManager.BadTokenException ignored) {
                }
            }
        }
    }

    public final void checkCrossPromo() {
        MainActivity target = MyApplication.instance.mainActivity;
        String packageName = crossPromoPackage;
        PackageManager pm = target.getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appInstalled) {
            showFinishedDialog();
        } else {
            AppUtils.openStoreListing(MyApplication.instance.mainActivity, crossPromoPackage);
            Activity activity = MyApplication.instance.mainActivity;
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    mainAnimation.pauseAnimation();
                    statusText.setText(MyApplication.instance.mainActivity.messages.optString("process_pending_text"));
                });
            }
        }
    }

}
