package com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.db.DbAssetCopier;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.model.keep.MyAppData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Helpers the Robolectric tests share. */
public final class AppTests {
    private AppTests() {
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** Remote config: these key/value pairs. */
    public static void config(Object... keyValues) {
        MyApplication.instance.remoteConfig.setDefaultsAsync(map(keyValues));
    }

    public static boolean logged(String event) {
        return logged(event, 0);
    }

    /** Whether the event was logged after the first skip events. */
    public static boolean logged(String event, int skip) {
        List<FirebaseAnalytics.Event> events = MyApplication.instance.analytics.events;
        for (int i = skip; i < events.size(); i++) if (event.equals(events.get(i).name)) return true;
        return false;
    }

    public static void acceptPrivacy() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
    }

    /** Privacy accepted and this data stored. */
    public static void store(MyAppData data) {
        acceptPrivacy();
        DbAssetCopier.saveAppData(RuntimeEnvironment.getApplication(), data);
    }

    /**
     * Stores data (privacy accepted; nothing when null: a first start), then starts MainActivity as a
     * user who has allowed notifications, so the start asks nothing.
     */
    public static ActivityController<MainActivity> launch(MyAppData data) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return launchAskingNotifications(data);
    }

    /** As launch, notifications not allowed yet: the start explains and asks for them. */
    public static ActivityController<MainActivity> launchAskingNotifications(MyAppData data) {
        if (data != null) store(data);
        newPicasso();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Picasso keeps one instance per process, with its own threads; each test's new application gets
     * a new one, so a thread the last test left behind (Robolectric resets loopers between tests)
     * is not used again.
     */
    static void newPicasso() {
        try {
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finished profile named Tester, bonus taken, searching women of 30. */
    public static MyAppData tester(int coins) {
        MyAppData data = new MyAppData();
        data.setUserName("Tester");
        data.setProfileCompleted(true);
        data.setLastDailyBonusTime(System.currentTimeMillis());
        data.setSearchAge(30);
        data.setSearchGender(MyAppData.Gender.FEMALE);
        data.setCoins(coins);
        return data;
    }

    /** The app data as stored. */
    public static MyAppData saved() {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString(MyAppData.class.getName(), null);
        return new Gson().fromJson(json, MyAppData.class);
    }

    public static Fragment fragment(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Idles the main looper, sleeping sleepMillis between rounds, until done holds (15 s at most). */
    public static void waitFor(String what, int sleepMillis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 15000 / sleepMillis && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(sleepMillis);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
