package QualeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.db.DbAssetCopier;

import com.MainActivity;
import com.MyApplication;
import com.model.keep.MyAppData;
import com.model.keep.SearchResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** A completed profile whose daily bonus is taken, and the given remote config. */
    static MainActivity start(String tag, Object... config) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> values = new HashMap<>();
        values.put("smEnabled", 0);
        for (int i = 0; i < config.length; i += 2) values.put((String) config[i], config[i + 1]);
        MyApplication.instance.container.setDefaultsAsync(values);
        app.getSharedPreferences("SETTINGS", 0).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        MyAppData data = new MyAppData();
        data.setUserName("Tester");
        data.setProfileCompleted(true);
        data.setLastDailyBonusTime(System.currentTimeMillis());
        data.setSearchAge(30);
        data.setSearchGender(MyAppData.Gender.FEMALE);
        data.setCoins(500);
        DbAssetCopier.saveAppData(app, data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(activity, tag);
        return activity;
    }

    static Fragment waitFor(MainActivity activity, String tag) throws InterruptedException {
        for (int i = 0; i < 400 && activity.getSupportFragmentManager().djmfZy1VyvBZ(tag) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Fragment f = activity.getSupportFragmentManager().djmfZy1VyvBZ(tag);
        assertNotNull("screen " + tag, f);
        return f;
    }

    @Test
    public void startSearchShowsResults() throws Exception {
        MainActivity activity = start("SearchFragment", "admobCfg", "{\"tier1\":[{\"interstitial\":\"i1\"}]}");
        RatingFragment search = (RatingFragment) activity.getSupportFragmentManager().djmfZy1VyvBZ("SearchFragment");
        search.actionButton.performClick();
        waitFor(activity, "FinishFragment");
        SearchResponse.SearchResults result = activity.appData.getSearchResult();
        System.out.println("USERS " + result.getSearchUsers().size());
        for (SearchResponse.SearchUser u : result.getSearchUsers()) System.out.println(u.getName() + " " + u.getAge() + " " + u.getPhoto() + " " + u.getStatus() + " " + u.isVip());
        System.out.println("EVENTS " + MyApplication.instance.analytics.events.size());
        for (com.google.firebase.analytics.FirebaseAnalytics.Event e : MyApplication.instance.analytics.events) System.out.println(" ev " + e.name);
    }
}
