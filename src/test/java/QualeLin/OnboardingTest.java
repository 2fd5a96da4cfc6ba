/*
 * Robolectric tests that drive MainActivity through privacy consent, the onboarding steps from
 * name to finish, and the daily bonus. The helpers start the app with given stored data, poll
 * until a tagged fragment is attached with its view in the hierarchy, tap views while flushing the
 * main looper, and walk a fresh profile up to a chosen step. Each test then checks what the screen
 * shows and what is written to the stored data, read back through saved(). Some tests also check
 * analytics events, Firestore documents and started intents. Remote config values are set through
 * config before the app starts.
 */
package QualeLin;

import static com.AppTests.config;
import static com.AppTests.fragment;
import static com.AppTests.launch;
import static com.AppTests.logged;
import static com.AppTests.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.AppTests;
import com.MainActivity;
import com.MyApplication;
import com.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.model.keep.MyAppData;
import com.ramotion.fluidslider.FluidSlider;

import nl.dionsegijn.konfetti.KonfettiView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Several screens reuse these ids: the advance button appears on the intro, name, gender, age,
     * bio and finish steps, and the text field appears on the name and bio steps.
     */
    static final int NEXT = R.id.buttonNext, INPUT = R.id.edit_text_input;

    /** Starts the app with the given stored data (null: first start) until the tagged screen shows. */
    static MainActivity start(MyAppData data, String tag) throws InterruptedException {
        MainActivity activity = launch(data).get();
        // Returns only once the tagged screen is attached and laid out, so the caller's assertions
        // run against the current screen.
        waitFor(activity, tag);
        return activity;
    }

    static Fragment waitFor(MainActivity activity, String tag) throws InterruptedException {
        // Polls shown() with the limit 10 passed to AppTests.waitFor. The label carries the tag,
        // so a timeout names the screen that never appeared.
        AppTests.waitFor("screen " + tag, 10, () -> shown(activity, tag) != null);
        // Looked up again because the poll's predicate only yields a boolean.
        return shown(activity, tag);
    }

    static Fragment shown(MainActivity activity, String tag) {
        Fragment f = fragment(activity, tag);
        // A fragment that is found by tag but has no view, or whose view has no parent, counts as
        // not shown. This keeps a screen left on the back stack from being taken for the current
        // one.
        return f != null && f.getView() != null && f.getView().getParent() != null ? f : null;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks often post work, and idling the main looper runs that work before the test checks
        // the result.
        ShadowLooper.idleMainLooper();
    }

    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, so an earlier dialog's text is never
        // read as the current message.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** From the intro through the steps before the tagged one, as a user fills them in. */
    static MainActivity stepTo(String tag) throws InterruptedException {
        // Empty stored data has no completed profile, so once privacy is accepted
        // checkPrivacyConsent picks the intro, which start waits for.
        MainActivity a = start(new MyAppData(), "IntroFragment");
        tap(a, NEXT);
        // Each check returns right after the tap that opens the wanted step, before any input is
        // made on it.
        if (tag.equals("StepNameFragment")) return a;
        ((EditText) a.findViewById(INPUT)).setText("Alice");
        tap(a, NEXT);
        if (tag.equals("StepGenderFragment")) return a;
        // Own gender female and search gender male; the step needs both choices before NEXT moves
        // on.
        tap(a, R.id.image_own_female);
        tap(a, R.id.image_search_male);
        tap(a, NEXT);
        if (tag.equals("StepAgeFragment")) return a;
        // This is the same id as NEXT, so the age step advances with its sliders untouched.
        tap(a, R.id.buttonNext);
        if (tag.equals("StepBioFragment")) return a;
        tap(a, NEXT);
        // Any other tag ends here, after the bio step advances with an empty bio. The photo and
        // finish tests rely on this to reach StepPhotoFragment.
        return a;
    }

    static ClickableSpan span(TextView text, String part) {
        // If the part is missing, at is -1 and the span search covers offsets -1 to 0.
        int at = text.getText().toString().indexOf(part);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class);
        // Returns null when no span, or more than one, covers the part's first character.
        return spans.length == 1 ? spans[0] : null;
    }

    @Test
    public void privacyScreenLinksThenAcceptLeavesForIntro() throws Exception {
        // Only the English safe section carries texts. A non-empty disclosure_data_collection
        // makes checkPrivacyConsent set showDataCollectionDisclosure, and the consent line then
        // gains the third "Data access" phrase checked below.
        config("messages",
                "{\"en\":{\"safe\":{\"terms_of_use\":\"<b>Our terms</b>\",\"disclosure_data_collection\":\"<i>Our data use</i>\"},\"unsafe\":{}}}");
        MainActivity a = start(null, "PrivacyFragment");
        assertTrue(logged("PRIVACY_SCREEN_SHOWN"));
        TextView consent = a.findViewById(R.id.text_consent);
        assertEquals("By continuing you accept the Terms of use & Privacy policy & Data access", consent.getText().toString());

        span(consent, "Terms").onClick(consent);
        // The dialog shows the configured HTML rendered, so the bold tags are gone from its text.
        assertEquals("Our terms", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_html_body)).getText().toString());
        span(consent, "Privacy").onClick(consent);
        // Unlike the other two links, the privacy link starts a view intent instead of opening a
        // dialog.
        Intent browse = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://127.0.0.1/privacy", browse.getDataString());
        span(consent, "Data").onClick(consent);
        assertEquals("Our data use", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_html_body)).getText().toString());

        // Clicked directly rather than through tap, so the looper is not idled and the waiting
        // state is still visible for the next two assertions.
        a.findViewById(R.id.button_accept_privacy).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.button_accept_privacy).getVisibility());
        assertTrue(a.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false));
        assertTrue(logged("PRIVACY_ACCEPTED"));
        // The intro comes only after acceptance, and it is waited for because the change is not
        // finished within the click.
        assertTrue(waitFor(a, "IntroFragment") instanceof SimpleButtonFragment);
    }

    @Test
    public void dataAccessLinkOnlyWhenEnabled() throws Exception {
        // With no messages config the disclosure text is empty, so the data-access link is left
        // out.
        MainActivity a = start(null, "PrivacyFragment");
        TextView consent = a.findViewById(R.id.text_consent);
        assertEquals("By continuing you accept the Terms of use & Privacy policy", consent.getText().toString());
        // Exactly two clickable spans remain: terms and privacy.
        assertEquals(2, ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class).length);
    }

    @Test
    public void introLeadsToNameStepAndBack() throws Exception {
        MainActivity a = stepTo("StepNameFragment");
        assertTrue(shown(a, "StepNameFragment") instanceof NameEntryFragment);
        // Popping the back stack returns to the intro, which shows that the name step was added to
        // the back stack above it.
        a.getSupportFragmentManager().popBackStack();
        assertTrue(waitFor(a, "IntroFragment") instanceof SimpleButtonFragment);
    }

    @Test
    public void nameStepRejectsShortNameThenSavesOnSend() throws Exception {
        MainActivity a = stepTo("StepNameFragment");
        EditText name = a.findViewById(INPUT);
        // Trimmed to "Al", two characters, which fails the three-character minimum even though the
        // raw text is four characters long.
        name.setText(" Al ");
        tap(a, NEXT);
        assertEquals("Your name must have at least 3 characters", latestDialogMessage());
        // A rejected name stores nothing and leaves the name step on screen.
        assertNull(a.appData.getUserName());
        assertNotNull(shown(a, "StepNameFragment"));

        name.setText("  Alice ");
        // The keyboard's send action advances like NEXT, and the spaces around the name are
        // trimmed before saving.
        name.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
        assertTrue(waitFor(a, "StepGenderFragment") instanceof GenderSelectionFragment);
        assertEquals("Alice", saved().getUserName());
        // Read from the end of the recorded events, so the login must be the latest event logged
        // when the step advances.
        FirebaseAnalytics.Event login = MyApplication.instance.analytics.events.get(MyApplication.instance.analytics.events.size() - 1);
        assertEquals("login", login.name);
        assertEquals("Alice", login.params.getString("username"));

        a.getSupportFragmentManager().popBackStack();
        waitFor(a, "StepNameFragment");
        // Coming back from the gender step, the field is refilled from the stored name.
        assertEquals("Alice", ((EditText) a.findViewById(INPUT)).getText().toString());
    }

    @Test
    public void specialCharactersAreFiltered() throws Exception {
        MainActivity a = stepTo("StepNameFragment");
        EditText name = a.findViewById(INPUT);
        // Each append passes through the field's input filter separately: "#" and "!" are dropped
        // while letters pass, leaving "Bobx".
        name.append("Bob");
        name.append("#");
        name.append("!");
        name.append("x");
        assertEquals("Bobx", name.getText().toString());
    }

    @Test
    public void genderStepNeedsBothChoicesThenSavesAndHighlights() throws Exception {
        MainActivity a = stepTo("StepGenderFragment");
        // NEXT with neither gender chosen shows the message and stays on the step.
        tap(a, NEXT);
        assertEquals("Select your gender and the gender you search", latestDialogMessage());
        assertNotNull(shown(a, "StepGenderFragment"));

        tap(a, R.id.image_own_male);
        // The chosen own gender's image and button get full alpha, and the other pair gets 0.5.
        assertEquals(1f, a.findViewById(R.id.image_own_male).getAlpha(), 0);
        assertEquals(1f, a.findViewById(R.id.flickerButton_male).getAlpha(), 0);
        assertEquals(0.5f, a.findViewById(R.id.image_own_female).getAlpha(), 0);
        assertEquals(0.5f, a.findViewById(R.id.flickerButtonFemale).getAlpha(), 0);
        tap(a, R.id.image_search_female);
        assertEquals(MyAppData.Gender.FEMALE, a.appData.getSearchGender());
        tap(a, NEXT);
        assertTrue(waitFor(a, "StepAgeFragment") instanceof AgePreferenceFragment);
        assertEquals(MyAppData.Gender.MALE, saved().getUserGender());
        assertEquals(MyAppData.Gender.FEMALE, saved().getSearchGender());

        // Returning to the step redraws the highlights from the stored genders, including the
        // search text labels.
        a.getSupportFragmentManager().popBackStack();
        waitFor(a, "StepGenderFragment");
        assertEquals(1f, a.findViewById(R.id.image_own_male).getAlpha(), 0);
        assertEquals(0.5f, a.findViewById(R.id.image_own_female).getAlpha(), 0);
        assertEquals(1f, a.findViewById(R.id.text_search_female).getAlpha(), 0);
        assertEquals(0.5f, a.findViewById(R.id.text_search_male).getAlpha(), 0);
    }

    @Test
    public void searchGenderCycles() throws Exception {
        MainActivity a = stepTo("StepGenderFragment");
        int male = R.id.image_search_male, female = R.id.image_search_female;
        // Each tap toggles that gender within the search choice. Male gives MALE; female adds to
        // it for BOTH; female again removes it for MALE; female gives BOTH; male removes male for
        // FEMALE; male adds it back for BOTH.
        int[] taps = {male, female, female, female, male, male};
        MyAppData.Gender[] expected = {MyAppData.Gender.MALE, MyAppData.Gender.BOTH, MyAppData.Gender.MALE,
                MyAppData.Gender.BOTH, MyAppData.Gender.FEMALE, MyAppData.Gender.BOTH};
        for (int i = 0; i < taps.length; i++) {
            tap(a, taps[i]);
            assertEquals("tap " + i, expected[i], a.appData.getSearchGender());
        }
        // Ending on BOTH, both search images are fully opaque.
        assertEquals(1f, a.findViewById(male).getAlpha(), 0);
        assertEquals(1f, a.findViewById(female).getAlpha(), 0);
    }

    @Test
    public void ageStepStoresSliderAgesThenMovesToBio() throws Exception {
        MainActivity a = stepTo("StepAgeFragment");
        FluidSlider own = a.findViewById(R.id.liner_layout_slider);
        FluidSlider search = a.findViewById(R.id.search_age);
        // Before any slider moves, the step has already stored 59 as the own age, and the search
        // slider shows 59 as well.
        assertEquals(59, a.appData.getUserAge());
        assertEquals("59", search.getBubbleText());
        own.setPosition(0f);
        // The test treats age as 18 + position × 81: (62 - 18) / 81 ≈ 0.543 lands on 62, and
        // position 0 on 18.
        search.setPosition((62 - 18) / 81f);
        assertEquals("18", own.getBubbleText());
        tap(a, R.id.buttonNext);
        assertTrue(waitFor(a, "StepBioFragment") instanceof BioEditFragment);
        assertEquals(18, saved().getUserAge());
        // The saved ages follow the slider positions, 18 and 62.
        assertEquals(62, saved().getSearchAge());
        a.getSupportFragmentManager().popBackStack(); // back to the age step: the stored 62 comes back as 62
        waitFor(a, "StepAgeFragment");
        assertEquals("62", ((FluidSlider) a.findViewById(R.id.search_age)).getBubbleText());
        tap(a, R.id.buttonNext);
        waitFor(a, "StepBioFragment");
        // Advancing again still stores 62, so reading the slider back does not shift the value.
        assertEquals(62, saved().getSearchAge());
    }

    @Test
    public void bioStepCountsFiltersAndSavesOnSend() throws Exception {
        MainActivity a = stepTo("StepBioFragment");
        EditText bio = a.findViewById(INPUT);
        // The field starts empty, and the appends give " Hi there ": 10 characters, with "@"
        // dropped by the filter.
        bio.append(" Hi");
        bio.append("@");
        bio.append(" there ");
        // The counter shows the characters left under the limit: 140 - 10 = 130.
        assertEquals("130/140", ((TextView) a.findViewById(R.id.text_bio_counter)).getText().toString());
        bio.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
        assertTrue(waitFor(a, "StepPhotoFragment") instanceof ProfilePhotoFragment);
        // The bio is saved with its outer spaces trimmed.
        assertEquals("Hi there", saved().getUserBio());
    }

    @Test
    public void photoStepPicksCopiesAndShowsPhoto() throws Exception {
        MainActivity a = stepTo("StepPhotoFragment");
        ImageView photo = a.findViewById(R.id.profilePhoto);
        // Before a photo is chosen, the view shows a shape-drawable placeholder.
        assertTrue(photo.getDrawable() instanceof GradientDrawable);

        // On this step this id opens the photo-source dialog, and the option view then closes the
        // dialog and starts the pick.
        tap(a, R.id.privacy_policy_accept_btn);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.gif_option_view).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(options.isShowing());
        // The pick goes out as a GET_CONTENT intent started for a result, and it is answered below
        // through receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picked = new File(a.getCacheDir(), "picked.png");
        // Writes image bytes into the cache so the fragment has a real file to copy.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        File stored = new File(saved().getPhoto());
        // The photo is copied into the app's files directory with the same length, instead of
        // being kept at the picked location.
        assertEquals(a.getFilesDir(), stored.getParentFile());
        assertEquals(picked.length(), stored.length());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The bitmap arrives asynchronously. The loop runs up to 200 rounds of a 10 ms real sleep
        // plus 20 ms of looper time and stops once the drawable is a bitmap.
        for (int i = 0; i < 200 && !(photo.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void finishStepCompletesProfileStoresItThenShowsBonus() throws Exception {
        MainActivity a = stepTo("StepPhotoFragment");
        // From the photo step, this id skips picking and opens the finish step.
        tap(a, R.id.privacy_policy_edit_btn);
        assertTrue(waitFor(a, "StepFinishFragment") instanceof ProfileSummaryFragment);
        assertEquals("Alice", ((TextView) a.findViewById(R.id.textUserName)).getText().toString());
        // The completed flag is already saved by the time the finish screen shows.
        assertTrue(saved().isProfileCompleted());

        // The Firestore profile document is keyed by the device's ANDROID_ID.
        String id = Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, Object> profile = MyApplication.instance.firestore.collection("profiles").document(id).get().getResult().getData();
        // As the first profile in its region, it gets index regionCode_0, and the region's
        // profileIds counter last_id stays at 0.
        assertEquals(a.regionCode + "_0", profile.get("_index"));
        assertEquals("Alice", profile.get("name"));
        assertEquals(0L, MyApplication.instance.firestore.collection("profileIds").document(a.regionCode + "_id").get().getResult().getLong("last_id").longValue());

        tap(a, NEXT);
        assertTrue(waitFor(a, "DailyBonusFragment") instanceof ProfileFragment);
        // Advancing from the finish step empties the back stack, so back cannot return into the
        // onboarding steps.
        assertEquals(0, a.getSupportFragmentManager().backStack.size());
    }

    @Test
    public void dailyBonusRevealsInitialCoinsOnceThenSearch() throws Exception {
        MyAppData data = new MyAppData();
        data.setUserName("Alice");
        data.setProfileCompleted(true);
        // 20 starting coins and no last bonus time; the test expects the bonus screen to open for
        // this data.
        data.setCoins(20);
        MainActivity a = start(data, "DailyBonusFragment");
        assertEquals("Alice", ((TextView) a.findViewById(R.id.textUserName)).getText().toString());
        assertEquals("20", ((TextView) a.findViewById(R.id.textCoinsBalance)).getText().toString());

        tap(a, R.id.buttonProceed);
        // Advances the main looper two seconds so the delayed work posted by the tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView newCoins = a.findViewById(R.id.tv_newCoins);
        assertEquals(View.VISIBLE, newCoins.getVisibility());
        assertEquals("+300", newCoins.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.avatarEffect).getVisibility());
        // 20 + 300 = 320, both shown and saved.
        assertEquals("320", ((TextView) a.findViewById(R.id.textCoinsBalance)).getText().toString());
        assertEquals(320, saved().getCoins());
        assertEquals(1, ((KonfettiView) a.findViewById(R.id.viewKonfetti)).systems.size()); // one stream, however often it lays out
        assertNotNull(saved().getLastDailyBonusTime());

        tap(a, R.id.imageLogo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Still 320 after the logo tap, because the bonus is not paid twice.
        assertEquals(320, a.appData.getCoins());

        tap(a, R.id.buttonProceed);
        // The second proceed tap moves on to the search screen.
        assertTrue(waitFor(a, "SearchFragment") instanceof RatingFragment);
    }

    @Test
    public void laterDailyBonusIsHundredsInConfiguredRange() throws Exception {
        // The prize bounds are set to 2 and 3, and the coins paid are that value times 100.
        config("dailyBonusPrizeMin", 2L, "dailyBonusPrizeMax", 3L);
        MyAppData data = new MyAppData();
        data.setProfileCompleted(true);
        // The last bonus was 25 hours ago (90,000,000 ms), which the test expects to count as due
        // again.
        data.setLastDailyBonusTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        MainActivity a = start(data, "DailyBonusFragment");
        // Here the logo tap is what claims the bonus.
        tap(a, R.id.imageLogo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No coins were set, so the balance after the claim is read as the bonus itself.
        int bonus = a.appData.getCoins();
        // Either end of the 2 to 3 range may come out, giving 200 or 300.
        assertTrue("bonus " + bonus, bonus == 200 || bonus == 300);
        assertEquals("+" + bonus, ((TextView) a.findViewById(R.id.tv_newCoins)).getText().toString());
    }
}
