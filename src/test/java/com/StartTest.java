/*
 * Robolectric tests that start MainActivity and check which startup screen it reaches for each
 * stored state: before and after privacy acceptance, a profile saved from the name step, a
 * completed profile with or without saved search results, and a profile reset from the menu. Each
 * test first prepares state through acceptPrivacy, store or DbAssetCopier.saveAppData, then calls
 * startUntil. A second startUntil in the same test acts as the next app start, so it reads back
 * whatever the first run saved.
 */
package com;

import static com.AppTests.acceptPrivacy;
import static com.AppTests.fragment;
import static com.AppTests.launch;
import static com.AppTests.store;
import static com.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        MainActivity activity = launch(null).get();
        // The tagged fragment may not exist yet when launch returns, so the test polls for it
        // rather than checking once; the string is only the label handed to waitFor.
        waitFor("screen " + tag, 25, () -> fragment(activity, tag) != null);
        return activity;
    }

    /** Stores accepted privacy and a completed profile with 250 coins. */
    static MyAppData completedProfile(Long lastBonus) {
        MyAppData data = new MyAppData();
        data.setUserName("Bob");
        data.setProfileCompleted(true);
        data.setCoins(250);
        // A null lastBonus leaves the daily-bonus time unset; the routing test starts with null
        // and sets a current time later.
        data.setLastDailyBonusTime(lastBonus);
        store(data);
        return data;
    }

    @Test
    public void firstStartShowsPrivacyThenIntroOnceAccepted() throws Exception {
        MainActivity first = startUntil("PrivacyFragment");
        assertTrue(fragment(first, "PrivacyFragment") instanceof PrivacyPolicyFragment);
        assertNotNull(first.findViewById(R.id.button_accept_privacy));
        // The application object keeps the running activity in mainActivity, and it must be this
        // launch.
        assertTrue(MyApplication.instance.mainActivity == first);

        acceptPrivacy();
        // After acceptPrivacy, the next launch must skip the privacy screen and land on the intro.
        MainActivity second = startUntil("IntroFragment");
        assertTrue(fragment(second, "IntroFragment") instanceof SimpleButtonFragment);
        assertNotNull(MyApplication.instance.adManager);
    }

    @Test
    public void appDataIsSavedAndReloadedAtNextStart() throws Exception {
        acceptPrivacy();
        MainActivity first = startUntil("IntroFragment");
        first.findViewById(R.id.buttonNext).performClick();
        assertTrue(fragment(first, "StepNameFragment") instanceof NameEntryFragment);
        ((EditText) first.findViewById(R.id.edit_text_input)).setText("Alice");
        first.findViewById(R.id.buttonNext).performClick();
        // Runs the work the second Next click posted to the main looper, so that its result is in
        // place before the next launch reads it back.
        ShadowLooper.idleMainLooper();

        MainActivity second = startUntil("IntroFragment");
        assertEquals("Alice", second.appData.getUserName());
    }

    @Test
    public void completedProfileRoutesToSavedResultsOrSearch() throws Exception {
        MyAppData data = completedProfile(null);
        // Even an empty SearchResults counts as a saved result, so startup shows FinishFragment,
        // which must be an InviteSearchFragment; saveAppData replaces what completedProfile
        // stored.
        data.setSearchResult(new SearchResponse.SearchResults());
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
        assertTrue(fragment(startUntil("FinishFragment"), "FinishFragment") instanceof InviteSearchFragment);

        data.setSearchResult(null);
        // With the result cleared and a bonus time of now, the same profile must start on
        // SearchFragment, a RatingFragment.
        data.setLastDailyBonusTime(System.currentTimeMillis());
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
        assertTrue(fragment(startUntil("SearchFragment"), "SearchFragment") instanceof RatingFragment);
    }

    @Test
    public void restoreMenuResetsProfileKeepsCoinsAndShowsIntro() throws Exception {
        completedProfile(System.currentTimeMillis());
        MainActivity activity = startUntil("SearchFragment");
        shadowOf(activity).clickMenuItem(R.id.menu_restore);
        // Confirms the restore dialog through its positive button; idling the looper then lets the
        // reset reach the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(fragment(activity, "IntroFragment") instanceof SimpleButtonFragment);
        MainActivity next = startUntil("IntroFragment");
        // The reset clears the user name but keeps the 250 coins from completedProfile, and a
        // fresh launch sees both.
        assertNull(next.appData.getUserName());
        assertEquals(250, next.appData.getCoins());
    }
}
