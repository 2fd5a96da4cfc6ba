package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.db.DbAssetCopier;
import com.model.keep.MyAppData;
import com.model.keep.SearchResponse;

import QualeLin.InviteSearchFragment;
import QualeLin.NameEntryFragment;
import QualeLin.PrivacyPolicyFragment;
import QualeLin.RatingFragment;
import QualeLin.SimpleButtonFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts MainActivity and lets startup run until the fragment with this tag shows. */
    static MainActivity startUntil(String tag) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 200 && shown(activity, tag) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull("screen " + tag, shown(activity, tag));
        return activity;
    }

    static Fragment shown(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().djmfZy1VyvBZ(tag);
    }

    static void acceptPrivacy() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", 0).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
    }

    /** Stores accepted privacy and a completed profile with 250 coins. */
    static MyAppData completedProfile(Long lastBonus) {
        acceptPrivacy();
        MyAppData data = new MyAppData();
        data.setUserName("Bob");
        data.setProfileCompleted(true);
        data.setCoins(250);
        data.setLastDailyBonusTime(lastBonus);
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
        return data;
    }

    @Test
    public void firstStartShowsPrivacyThenIntroOnceAccepted() throws Exception {
        MainActivity first = startUntil("PrivacyFragment");
        assertTrue(shown(first, "PrivacyFragment") instanceof PrivacyPolicyFragment);
        assertNotNull(first.findViewById(2131361921));
        assertTrue(MyApplication.instance.mainActivity == first);

        acceptPrivacy();
        MainActivity second = startUntil("IntroFragment");
        assertTrue(shown(second, "IntroFragment") instanceof SimpleButtonFragment);
        assertNotNull(MyApplication.instance.adManager);
    }

    @Test
    public void appDataIsSavedAndReloadedAtNextStart() throws Exception {
        acceptPrivacy();
        MainActivity first = startUntil("IntroFragment");
        first.findViewById(2131361931).performClick();
        assertTrue(shown(first, "StepNameFragment") instanceof NameEntryFragment);
        ((EditText) first.findViewById(2131362023)).setText("Alice");
        first.findViewById(2131361931).performClick();
        ShadowLooper.idleMainLooper();

        MainActivity second = startUntil("IntroFragment");
        assertEquals("Alice", second.appData.getUserName());
    }

    @Test
    public void completedProfileRoutesToSavedResultsOrSearch() throws Exception {
        MyAppData data = completedProfile(null);
        data.setSearchResult(new SearchResponse.SearchResults());
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
        assertTrue(shown(startUntil("FinishFragment"), "FinishFragment") instanceof InviteSearchFragment);

        data.setSearchResult(null);
        data.setLastDailyBonusTime(System.currentTimeMillis());
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
        assertTrue(shown(startUntil("SearchFragment"), "SearchFragment") instanceof RatingFragment);
    }

    @Test
    public void restoreMenuResetsProfileKeepsCoinsAndShowsIntro() throws Exception {
        completedProfile(System.currentTimeMillis());
        MainActivity activity = startUntil("SearchFragment");
        shadowOf(activity).clickMenuItem(R.id.menu_restore);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(shown(activity, "IntroFragment") instanceof SimpleButtonFragment);
        MainActivity next = startUntil("IntroFragment");
        assertNull(next.appData.getUserName());
        assertEquals(250, next.appData.getCoins());
    }
}
