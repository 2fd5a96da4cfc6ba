/*
 * Drives the daily-bonus reveal on a ProfileFragment. As an Observer it copies the app data's coin
 * count into the fragment's coins text. As a YoYo animation callback it plays the avatar effect,
 * stops the confetti, shows and grants the bonus, records the bonus time and saves. It then turns
 * the proceed button into a continue button.
 */
package QualeLin;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.model.keep.MyAppData;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.RenderSystem;

import java.util.Date;
import java.util.Iterator;

public final class BonusRevealer implements androidx.lifecycle.Observer, YoYo.AnimatorCallback {
    /**
     * All the views and fields this class touches, such as rootView, konfettiView, avatarImage and
     * proceedButton, are read through this fragment. They must already be set before the callback
     * runs.
     */
    public final ProfileFragment fragment;

    public BonusRevealer(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value is cast to MyAppData without a check, so any other type throws
        // ClassCastException.
        fragment.coinsText.setText(String.valueOf(((MyAppData) value).getCoins()));
    }

    @Override
    public final void call(Animator animator) {
        ProfileFragment profileFragment = this.fragment;
        // The found view is stored on the fragment as well, so the fragment's animationView points
        // at the avatar effect from here on.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) profileFragment.rootView.findViewById(R.id.avatarEffect);
        profileFragment.animationView = lottieAnimationView;
        lottieAnimationView.setVisibility(View.VISIBLE);
        profileFragment.animationView.playAnimation();
        // Stops every particle system's rendering; a system with no render system throws here,
        // before any coins are granted.
        Iterator<ParticleSystem> it = profileFragment.konfettiView.systems.iterator();
        while (it.hasNext()) {
            RenderSystem renderSystem = it.next().renderSystem;
            if (renderSystem != null) {
                renderSystem.enabled = false;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("renderSystem");
                throw null;
            }
        }
        profileFragment.avatarImage.setImageResource(R.drawable.jekyll_hyde);
        // The avatar image is swapped first and then given a 500 ms RubberBand bounce, so the
        // bounce plays on the new image.
        YoYo.with(Techniques.RubberBand).duration(500L).playOn(profileFragment.avatarImage);
        // First bonus grants the initial coins, later ones a random prize in hundreds
        int bonus = MyApplication.instance.mainActivity.appData.getLastDailyBonusTime() == null ? app.db.VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "initialCoins", 300L).intValue() : app.db.DbAssetCopier.randomBetween(app.db.VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "dailyBonusPrizeMin", 1L).intValue(), app.db.VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "dailyBonusPrizeMax", 5L).intValue()) * 100;
        TextView textView = (TextView) profileFragment.rootView.findViewById(R.id.tv_newCoins);
        textView.setVisibility(View.VISIBLE);
        // The bonus is shown with a leading plus sign, for example "+300".
        textView.setText("+" + bonus);
        profileFragment.rootView.findViewById(R.id.id_text_bonus).setVisibility(View.VISIBLE);
        // Coins are added before the time is set, and both happen before the save. After the save,
        // a stored non-null bonus time means later reveals take the random-prize branch.
        MyApplication.instance.mainActivity.addCoins(bonus);
        MyApplication.instance.mainActivity.appData.setLastDailyBonusTime(new Date().getTime());
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        app.db.DbAssetCopier.saveAppData(mainActivity, mainActivity.appData);
        profileFragment.proceedButton.setText(R.string.continue_button);
        // After the bonus, the button leads on through a NavigationClickListener built with the
        // value 1, so this reveal is not offered again from the same button.
        profileFragment.proceedButton.setOnClickListener(new NavigationClickListener(profileFragment, 1));
    }
}
