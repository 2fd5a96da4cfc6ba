/*
 * Robolectric tests of the search screen, plus the helpers that ResultsTest imports. start merges
 * each test's config pairs over fixed remote-config defaults and launches a profile with 150 coins
 * and an optional saved result. It then waits for the fragment with the given tag and writes
 * Firestore profiles for the activity's region. Tests tap Start, follow the chain of alert dialogs
 * with dialog, click and rate, and check fragment fields, logs, started intents, preferences and
 * the saved result. start reseeds config and launches again on every call, so one test can call it
 * twice to compare two setups.
 */
package QualeLin;

import static com.AppTests.fragment;
import static com.AppTests.launch;
import static com.AppTests.logged;
import static com.AppTests.map;
import static com.AppTests.tester;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.db.NameLoader;

import com.AppTests;
import com.MainActivity;
import com.MyApplication;
import com.R;
import com.model.keep.MyAppData;
import com.model.keep.SearchResponse;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The "en" strings that the config serves, split into "safe" and "unsafe" maps. The tests
     * compare dialog texts with these values. For example, "%d found" is expected as the user
     * count followed by " found", and the keyword "Code (%code%)" is expected with five hex digits
     * in place of %code%.
     */
    static final String MESSAGES = "{\"en\":{\"safe\":{\"process_finished_dialog_title\":\"Done\","
            + "\"process_finished_dialog_text\":\"%d found\",\"process_laststep_dialog_title\":\"Last step\","
            + "\"process_laststep_dialog_text\":\"Watch to see\",\"process_pending_text\":\"Pending\","
            + "\"rating_dialog_promo_text_keyword\":\"Code (%code%)\",\"redirect_app_title\":\"Moved\",\"redirect_app_txt\":\"Get it\"},"
            + "\"unsafe\":{}}}";
    /**
     * Every generated user's name must come from this list in the start-to-results test.
     */
    static final List<String> NAMES = Arrays.asList("Alira", "Corvina", "Fiora", "Halia", "Jessamy", "Kelto", "Lunara", "Zora");

    /** Starts the app with a finished profile (bonus taken), IronSource ads and the given config. */
    static MainActivity start(String tag, Object... config) throws InterruptedException {
        // A null result launches a profile with no saved search, which leaves the app on the
        // search screen.
        return start(tag, null, config);
    }

    static MainActivity start(String tag, SearchResponse.SearchResults result, Object... config) throws InterruptedException {
        // The defaults go in first and the caller's pairs are added over them with putAll, so a
        // pair such as smEnabled 1 overrides a default. Callers pass config as alternating keys
        // and values.
        Map<String, Object> values = map("smEnabled", 0, "messages", MESSAGES, "ironsourceId", "is1");
        values.putAll(map(config));
        MyApplication.instance.remoteConfig.setDefaultsAsync(values);
        MyAppData data = tester(150);
        data.setSearchResult(result);
        MainActivity activity = launch(data).get();
        waitFor(activity, tag);
        // Idling runs the work posted during the launch, so the screen is settled before the test
        // checks it.
        ShadowLooper.idleMainLooper();
        // Firestore: two profiles of this region, one of them the user's own.
        MyApplication.instance.firestore.collection("profileIds").document(activity.regionCode + "_id").set(map("last_id", 1L));
        MyApplication.instance.firestore.collection("profiles").document("a").set(
                map("_index", activity.regionCode + "_0", "name", "Zora", "gender", "f", "age", 31L));
        MyApplication.instance.firestore.collection("profiles").document("b").set(
                map("_index", activity.regionCode + "_1", "name", "Tester", "gender", "f", "age", 30L));
        return activity;
    }

    static Fragment waitFor(MainActivity activity, String tag) throws InterruptedException {
        // This polls with a limit of 10 until a fragment with this tag exists; the label names the
        // screen being waited for.
        AppTests.waitFor("screen " + tag, 10, () -> fragment(activity, tag) != null);
        return fragment(activity, tag);
    }

    static AlertDialog click(int button) {
        // Only the most recently created dialog is clicked, so callers must act in the order the
        // dialogs appear.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs what the click posted, such as the next dialog or a change of screen, before
        // the caller checks.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Waits until the latest dialog shows with this title. */
    static AlertDialog dialog(String title) throws InterruptedException {
        AppTests.waitFor("dialog " + title, 10, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must be showing and have exactly this title. String.valueOf turns a
            // missing title into "null" rather than failing.
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps Start as a user does; the search ends in the last-step dialog. */
    static AlertDialog searchUntilLastStep(MainActivity activity) throws InterruptedException {
        // cancel_button is the control the start test treats as Start; the click logs CLICK_START
        // and disables it.
        activity.findViewById(R.id.cancel_button).performClick();
        return dialog("Last step");
    }

    /** From the last-step dialog's Rate button to the rating prompt, answered with these stars. */
    static void rate(MainActivity activity, float stars) throws InterruptedException {
        searchUntilLastStep(activity);
        // On the last-step dialog, the negative button leads to the rating prompt.
        click(DialogInterface.BUTTON_NEGATIVE);
        // The RatingBar sits somewhere inside the dialog's own view tree, so it is found by
        // searching rather than by id.
        RatingBar bar = (RatingBar) findStars(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The prompt must open at 3 stars before the chosen rating replaces it.
        assertEquals(3f, bar.getRating(), 0f);
        bar.setRating(stars);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    static RatingFragment searchScreen(MainActivity activity) {
        // The cast assumes the fragment tagged SearchFragment is a RatingFragment.
        return (RatingFragment) fragment(activity, "SearchFragment");
    }

    @Test
    public void searchScreenShowsUserAndSafeModeTurnsIncentivesOff() throws Exception {
        // With safe mode on, the incentive and promo flags must read false even though the config
        // sets them to 1, while ctLowerEnabled stays true.
        MainActivity activity = start("SearchFragment", "smEnabled", 1, "incEnabled", 1, "promoEnabled", 1);
        RatingFragment search = searchScreen(activity);
        assertEquals("Tester", ((TextView) activity.findViewById(R.id.avatar_name)).getText().toString());
        assertTrue(MyApplication.instance.adManager.listenerHolder.dialogBackCallback instanceof DialogBackCallback);
        assertTrue(search.ctLowerEnabled);
        assertFalse(search.incentiveEnabled);
        assertFalse(search.promoEnabled);

        // No network, incentive or cross promotion: the plain notice, then the results
        AlertDialog notice = searchUntilLastStep(activity);
        assertEquals(activity.getString(R.string.open_results_notice), shadowOf(notice).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(activity, "FinishFragment");
    }

    @Test
    public void startShowsInterstitialThenSearchesAndShowsResults() throws Exception {
        MainActivity activity = start("SearchFragment", "incEnabled", 1);
        // The search thread must still be null after Start, because the search waits for the
        // interstitial before it runs.
        RatingFragment search = searchScreen(activity);
        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(logged("CLICK_START"));
        assertFalse(activity.findViewById(R.id.cancel_button).isEnabled());
        assertNull("the search waits for the interstitial", search.searchThread);

        // The last-step text comes from MESSAGES, and accepting it logs INC_DIALOG_ACCEPTED.
        assertEquals("Watch to see", shadowOf(dialog("Last step")).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(logged("INC_DIALOG_ACCEPTED"));
        AlertDialog finished = dialog("Done"); // after the interstitial
        // The finished dialog's count must equal the size of the generated result, and nothing is
        // saved until the user confirms it.
        assertEquals(search.searchResult.getSearchUsers().size() + " found", shadowOf(finished).getMessage().toString());
        assertNull("nothing saved before the results", activity.appData.getSearchResult());
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(activity, "FinishFragment");
        List<SearchResponse.SearchUser> users = activity.appData.getSearchResult().getSearchUsers();
        // The saved result must hold 5 to 10 users, aged 25 to 35, at 10 to 50 km, each with an
        // asset photo and a status.
        assertTrue(users.size() >= 5 && users.size() <= 10);
        for (SearchResponse.SearchUser user : users) {
            assertTrue(user.getName(), NAMES.contains(user.getName()));
            assertTrue(user.getAge() >= 25 && user.getAge() <= 35);
            assertTrue(user.getDistance() >= 10 && user.getDistance() <= 50);
            assertTrue(user.getPhoto().matches("file:///android_asset/female/\\d+\\.webp"));
            assertNotNull(user.getStatus());
        }
        // Neither of the first two users may be VIP.
        assertFalse(users.get(0).isVip() || users.get(1).isVip());
        String saved = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString(MyAppData.class.getName(), "");
        // The saved JSON in SETTINGS must include the first user's name.
        assertTrue(saved.contains(users.get(0).getName()));
    }

    @Test
    public void crossPromotionOpensStoreListingBeforeOrAfterTheAd() throws Exception {
        // With a crossPromotion package set, accepting the last step opens that package's market
        // listing and the status reads Pending.
        MainActivity activity = start("SearchFragment", "crossPromotion", "com.other.app");
        searchUntilLastStep(activity);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(logged("INC_DIALOG_ACCEPTED"));
        assertEquals("market://details?id=com.other.app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Pending", ((TextView) activity.findViewById(R.id.status_text)).getText().toString());

        // Held back until after the IronSource ad (ready: CTR forcing counted enough impressions), it shows once the ad closes
        MyApplication.instance.firestore.collection("adCTRs").document("ironsource").set(map("impressions", 20L));
        // Config forces the CTR path here with adCtr 10, and Firestore holds 20 ironsource
        // impressions.
        MainActivity after = start("SearchFragment", "crossPromotion", "com.other.app", "crossPromoOnlyAfterNetwork", "ironsource",
                "forceCT", 1, "adCtr", 10);
        searchUntilLastStep(after);
        click(DialogInterface.BUTTON_POSITIVE);
        // The listing opens only after the ad closes, so the test polls for the started activity
        // instead of reading it at once.
        AppTests.waitFor("store listing", 10, () -> shadowOf(after).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.other.app", shadowOf(after).getNextStartedActivity().getDataString());
        assertEquals("Pending", ((TextView) after.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void ratingFiveStarsStoresRatedOpensStoreAndShowsResults() throws Exception {
        // Five stars must store RATED, log RATING_ANSWER_5, open the app's own listing and then
        // reach the results.
        MainActivity activity = start("SearchFragment", "incEnabled", 1);
        rate(activity, 5f);
        assertTrue(activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false));
        assertTrue(logged("RATING_ANSWER_5"));
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        waitFor(activity, "FinishFragment");
    }

    /**
     * A depth-first search that returns the first RatingBar under view, or null if there is none.
     */
    static View findStars(View view) {
        if (view instanceof RatingBar) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findStars(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void lowRatingShowsFailDialogAndPromoGivesCopyableCode() throws Exception {
        // Two stars must show the fail dialog, and confirming it must lead to the results.
        MainActivity activity = start("SearchFragment", "incEnabled", 1, "promoEnabled", 1, "promoKey", "{\"GIFT-%code%\":100}");
        rate(activity, 2f);
        assertEquals(activity.getString(R.string.rating_fails_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(activity, "FinishFragment");

        // RATED is removed before the second launch, so it starts with no stored rating in the
        // preferences.
        activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().remove("RATED").commit();
        MainActivity again = start("SearchFragment", "incEnabled", 1, "promoEnabled", 1, "promoKey", "{\"GIFT-%code%\":100}");
        rate(again, 5f);
        Spanned message = (Spanned) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        // The promo message takes the form "Code (" followed by five uppercase hex digits and ")".
        assertTrue(message.toString(), message.toString().matches("Code \\([0-9A-F]{5}\\)"));
        StyleSpan bold = message.getSpans(0, message.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // "Code " is five characters, so the bold span starts at index 5, the opening parenthesis.
        assertEquals(5, message.getSpanStart(bold));
        click(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        // substring(6, 11) takes the five code digits, for example the message "Code (1A2B3)"
        // gives 1A2B3. The clipboard must hold them filled into the promoKey template, here
        // GIFT-1A2B3.
        assertEquals("GIFT-" + message.toString().substring(6, 11), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(again, "FinishFragment");
    }

    @Test
    public void redirectDialogOpensRedirectedAppListing() throws Exception {
        String own = RuntimeEnvironment.getApplication().getPackageName();
        // appRedirect names the app's own package, so the listing that opens can be checked
        // against getPackageName.
        MainActivity activity = start("SearchFragment", "incEnabled", 1, "appRedirect", own);
        searchUntilLastStep(activity);
        // With a redirect set, the last step's negative button shows the "Moved" dialog instead of
        // the rating prompt.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Moved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + own, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionedConfigPrefersHighestVersionAndFallsBackToDefaults() throws Exception {
        // v3_incEnabled 1 must beat incEnabled 0, and v47_promoKey "" must beat "x", even though
        // it is empty. The test expects ctLower "abc" to leave ctLowerEnabled true.
        MainActivity activity = start("SearchFragment", "incEnabled", 0, "v3_incEnabled", 1, "ctLower", "abc",
                "promoKey", "x", "v47_promoKey", "");
        RatingFragment search = searchScreen(activity);
        assertTrue(search.incentiveEnabled);
        assertTrue(search.ctLowerEnabled);
        assertEquals("", search.promoKey);
    }

    @Test
    public void namesComeFromDatabaseByGenderAndNoneGivesDefaultName() throws Exception {
        MainActivity activity = start("SearchFragment");
        // A male search must load the male entries, in "name|gender" form, and also allow
        // "kelto|f", but not "alira|f".
        activity.appData.setSearchGender(MyAppData.Gender.MALE);
        List<String> names = NameLoader.loadNamesFromDatabase(activity, null, 20);
        assertTrue(names.contains("bendo|m") && names.contains("kelto|f") && !names.contains("alira|f"));
        // getActiveDatabases is a private static method, reached by reflection to check that
        // database.db is not left open after loading.
        Method open = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        open.setAccessible(true);
        assertFalse(open.invoke(null).toString().contains("database.db")); // the names database is closed again
        // A region with no names gives an empty list. generateSearchUsers then gives every user
        // the default name and a male photo.
        activity.regionCode = "zz";
        assertTrue(NameLoader.loadNamesFromDatabase(activity, null, 5).isEmpty());
        RatingFragment search = searchScreen(activity);
        search.generateSearchUsers();
        for (SearchResponse.SearchUser user : search.searchResult.getSearchUsers()) {
            assertEquals(activity.getString(R.string.process_finished_default_name), user.getName());
            assertTrue(user.getPhoto().contains("/male/"));
        }
    }

    @Test
    public void pastSixtyOneUserIsFoundWithAnUnusedPhoto() throws Exception {
        MainActivity activity = start("SearchFragment");
        // At search age 90, the test expects exactly one user aged 55 to 65.
        activity.appData.setSearchAge(90);
        // Photo keys female0 to female79 are marked used. The chosen photo must then be numbered
        // 80 to 94, which the pattern (8\d|9[0-4]) accepts.
        for (int i = 0; i < 80; i++) activity.appData.getAlreadyUsedPhotos().add("female" + i);
        RatingFragment search = searchScreen(activity);
        search.generateSearchUsers();
        SearchResponse.SearchUser user = search.searchResult.getSearchUsers().get(0);
        assertEquals(1, search.searchResult.getSearchUsers().size());
        assertTrue(user.getAge() >= 55 && user.getAge() <= 65);
        assertTrue(user.getPhoto().matches("file:///android_asset/female/(8\\d|9[0-4])\\.webp"));
    }
}
