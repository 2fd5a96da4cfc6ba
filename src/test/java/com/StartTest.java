package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import QualeLin.NameEntryFragment;
import QualeLin.PrivacyPolicyFragment;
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
}
