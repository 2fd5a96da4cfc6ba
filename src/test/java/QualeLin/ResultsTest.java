/*
 * Robolectric tests of the results screen, opened through SearchTest.start with the FinishFragment
 * tag and a result built by result(), and of the notification-permission prompt at launch. Each
 * test clicks real views, then reads state back from activity.appData, the SETTINGS shared
 * preferences, the logs, and the latest dialog or toast. Where timers or posted work must run
 * before a check, the test idles the main looper first. row reads a row already laid out in the
 * list. rebind binds one fresh holder twice, to show that a reused row drops the previous user's
 * state. The launch profile starts with 150 coins, as the first test's header check shows.
 */
package QualeLin;

import static QualeLin.SearchTest.click;
import static QualeLin.SearchTest.start;
import static QualeLin.SearchTest.waitFor;
import static com.AppTests.launch;
import static com.AppTests.launchAskingNotifications;
import static com.AppTests.logged;
import static com.AppTests.tester;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.MainActivity;
import com.MyApplication;
import com.R;
import com.model.keep.SearchResponse;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /** A result of Anna (regular), Bea (VIP) and Cleo, each in the given state. */
    static SearchResponse.SearchResults result(boolean sent, boolean invited, long dateMillis) {
        // Ages run 30 to 32 and distances 12 to 14 km by index. Index 1 alone is VIP and REJECTED;
        // the others are ACCEPTED. One dateMillis stamps both the search date and every status
        // update time, so a test moves all answers before or after now with a single value.
        SearchResponse.SearchResults result = new SearchResponse.SearchResults();
        String[] names = {"Anna", "Bea", "Cleo"};
        SearchResponse.SearchUser.InviteStatus[] statuses = {SearchResponse.SearchUser.InviteStatus.ACCEPTED,
                SearchResponse.SearchUser.InviteStatus.REJECTED, SearchResponse.SearchUser.InviteStatus.ACCEPTED};
        for (int i = 0; i < 3; i++) {
            SearchResponse.SearchUser user = new SearchResponse.SearchUser();
            user.setName(names[i]);
            user.setAge(30 + i);
            user.setDistance(12 + i);
            user.setVip(i == 1);
            // With invited true, only the first two users are marked invited, so the third always
            // stays uninvited; the status tests rely on this.
            user.setInvited(invited && i < 2);
            user.setStatus(statuses[i]);
            user.setStatusUpdateTime(new Date(dateMillis));
            // The path holds the index, in the same asset form that SearchTest expects of
            // generated users.
            user.setPhoto("file:///android_asset/female/" + i + ".webp");
            result.getSearchUsers().add(user);
        }
        result.setInvitesSent(sent);
        result.setSearchDate(new Date(dateMillis));
        return result;
    }

    /**
     * This reads the laid-out child at a position, which equals the adapter position here because
     * all three rows are shown at once; the first test counts them.
     */
    static View row(MainActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(position);
    }

    /** A new row bound to the user at position from, then reused for the one at position to, as a long list does. */
    @SuppressWarnings("unchecked")
    static View rebind(MainActivity activity, int from, int to) {
        // The raw Adapter type is why the method suppresses unchecked warnings.
        RecyclerView list = activity.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made with view type 0 and never attached to the list. Binding it first to
        // one user and then to another shows any view state the adapter sets but fails to reset.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, from);
        adapter.onBindViewHolder(holder, to);
        return holder.itemView;
    }

    /**
     * The id must name a TextView inside root, or the cast fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void resultsScreenShowsCoinsUserAndRows() throws Exception {
        MainActivity activity = start("FinishFragment", result(false, false, System.currentTimeMillis()));
        // The header shows 150 because start launches the tester(150) profile, and the name comes
        // from that same profile.
        assertEquals("150", text(activity.getWindow().getDecorView(), R.id.coins));
        assertEquals("Tester", text(activity.getWindow().getDecorView(), R.id.nameView));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.list)).getChildCount());
        assertEquals("Anna", text(row(activity, 0), R.id.textUserName));
        assertEquals("12km", text(row(activity, 0), R.id.user_distance));
        assertEquals("30", text(row(activity, 0), R.id.user_age));
        // The tests expect the regular user's invite to cost 100 and the VIP's to cost 300.
        assertEquals("100", text(row(activity, 0), R.id.user_invite_button));
        assertEquals("300", text(row(activity, 1), R.id.user_invite_button));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.user_vip).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.user_vip).getVisibility());
        // When the VIP row's holder is rebound to a regular user, the VIP badge must hide again.
        assertEquals(View.GONE, rebind(activity, 1, 0).findViewById(R.id.user_vip).getVisibility());
    }

    @Test
    public void inviteWithEnoughCoinsPaysElseOffersCoins() throws Exception {
        MainActivity activity = start("FinishFragment", result(false, false, System.currentTimeMillis()));
        // Inviting the first user costs 100, so coins drop from 150 to 50. The user is marked
        // invited, their button hides, the header updates, and the new total lands in the SETTINGS
        // JSON stored under MyAppData's class name.
        row(activity, 0).findViewById(R.id.user_invite_button).performClick();
        assertEquals(50, activity.appData.getCoins());
        assertTrue(activity.appData.getSearchResult().getSearchUsers().get(0).isInvited());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.user_invite_button).getVisibility());
        assertTrue(activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString(com.model.keep.MyAppData.class.getName(), "").contains("\"coins\":50"));
        assertEquals("50", text(activity.getWindow().getDecorView(), R.id.coins));
        // A reused holder must show the invite button again and hide the sent mark for a user who
        // is not invited.
        View reused = rebind(activity, 0, 2); // Cleo, not invited, in Anna's row
        assertEquals(View.VISIBLE, reused.findViewById(R.id.user_invite_button).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.user_sent).getVisibility());

        // With 50 coins the 300-coin VIP invite can't be paid. It logs IAP_DIALOG_SHOWN and opens
        // the coin dialog on the results fragment, and the user stays uninvited; btClose dismisses
        // the dialog.
        row(activity, 1).findViewById(R.id.user_invite_button).performClick();
        assertTrue(logged("IAP_DIALOG_SHOWN"));
        InviteSearchFragment results = (InviteSearchFragment) waitFor(activity, "FinishFragment");
        assertTrue(results.coinDialog.isShowing());
        assertEquals("100", text(results.coinDialog.getWindow().getDecorView(), R.id.tvMeows));
        assertFalse(activity.appData.getSearchResult().getSearchUsers().get(1).isInvited());
        results.coinDialog.findViewById(R.id.btClose).performClick();
        assertFalse(results.coinDialog.isShowing());
    }

    @Test
    public void sendInvitesConfirmsThenCountsDownAndShowResultOffersAd() throws Exception {
        // Invites are not yet sent, but the first two users are invited, so the invite button
        // takes the send-all path behind a confirmation dialog.
        MainActivity activity = start("FinishFragment", result(false, true, System.currentTimeMillis()));
        activity.findViewById(R.id.invite).performClick();
        assertEquals(activity.getString(R.string.invite_all_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.appData.getSearchResult().isInvitesSent());
        // Idling lets the countdown write its first text before it is read.
        ShadowLooper.idleMainLooper();
        // The pattern accepts 23 or 24 hours, so a countdown of about a day from now passes
        // whether or not a second has already ticked.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.countdown_text).matches("2[34]:[0-5]\\d:[0-5]\\d"));
        assertEquals(activity.getString(R.string.show_result), text(activity.getWindow().getDecorView(), R.id.invite));
        activity.findViewById(R.id.invite).performClick();
        assertEquals(activity.getString(R.string.show_result_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        TextView countdown = activity.findViewById(R.id.countdown_text);
        // The countdown view is kept before leaving the screen, so it can still be read
        // afterwards.
        click(DialogInterface.BUTTON_NEGATIVE); // the ad, then a new search: the countdown is left
        waitFor(activity, "SearchFragment");
        String shown = countdown.getText().toString();
        // The text is read, three seconds are idled, and the text is compared again. A timer still
        // running after the screen is left would change it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, countdown.getText().toString());
    }

    @Test
    public void afterTheDayShowResultStartsNewSearch() throws Exception {
        // The search is placed 25 × 3,600,000 ms = 25 hours back, past the day counted down above.
        // The countdown must read 00:00:00, and the invite button then starts a new search and
        // clears the saved result.
        MainActivity activity = start("FinishFragment", result(true, true, System.currentTimeMillis() - 25 * 3600_000L));
        ShadowLooper.idleMainLooper();
        assertEquals("00:00:00", text(activity.getWindow().getDecorView(), R.id.countdown_text));
        activity.findViewById(R.id.invite).performClick();
        waitFor(activity, "SearchFragment");
        assertNull(activity.appData.getSearchResult());
    }

    @Test
    public void dueStatusesShowAcceptedAndRejected() throws Exception {
        // Sent one minute ago, so every answer is already due: the accepted user hides the waiting
        // icon, and each status click shows a toast that depends on that user's state.
        MainActivity activity = start("FinishFragment", result(true, true, System.currentTimeMillis() - 60_000L));
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById(R.id.user_status_icon).getVisibility());
        row(activity, 0).findViewById(R.id.user_status).performClick();
        assertEquals(activity.getString(R.string.represent_message), ShadowToast.getTextOfLatestToast());
        row(activity, 1).findViewById(R.id.user_status).performClick();
        assertEquals(activity.getString(R.string.status_rejected), ShadowToast.getTextOfLatestToast());
        row(activity, 2).findViewById(R.id.user_status).performClick();
        // The third user was never invited, so their status toast reads not-invited even though
        // their status is ACCEPTED.
        assertEquals(activity.getString(R.string.status_not_invited), ShadowToast.getTextOfLatestToast());
        row(activity, 2).findViewById(R.id.user_photo).performClick();
        assertEquals(activity.getString(R.string.user_photo_hint), ShadowToast.getTextOfLatestToast());
        row(activity, 2).performClick();
        assertEquals(activity.getString(R.string.user_row_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Moving the VIP user's update time one minute ahead makes the answer not yet due.
        // Rebinding from the accepted row then checks that the waiting icon and its drawable
        // return.
        activity.appData.getSearchResult().getSearchUsers().get(1).setStatusUpdateTime(new Date(System.currentTimeMillis() + 60_000L));
        View pending = rebind(activity, 0, 1); // Bea's answer not due yet, in accepted Anna's row
        assertEquals(View.VISIBLE, pending.findViewById(R.id.user_status_icon).getVisibility());
        assertEquals(R.drawable.ic_invite_waiting, shadowOf(((ImageView) pending.findViewById(R.id.user_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rewardedAdGivesCoinsOrNewSearchAndNoAdTellsNotReady() throws Exception {
        MainActivity activity = start("FinishFragment", result(false, false, System.currentTimeMillis()));
        // With 150 coins the 300-coin invite opens the coin dialog, which gives the rewarded-ad
        // button to click.
        row(activity, 1).findViewById(R.id.user_invite_button).performClick();
        InviteSearchFragment results = (InviteSearchFragment) waitFor(activity, "FinishFragment");
        results.coinDialog.findViewById(R.id.btInviteFriends).performClick();
        assertTrue(logged("SHOW_REWARDED_GET_COINS"));
        ShadowLooper.idleMainLooper();
        // The ad's reward ends at 250 coins, 100 more than the starting 150, and closes the
        // dialog.
        assertEquals(250, activity.appData.getCoins());
        assertFalse(results.coinDialog.isShowing());

        // With no ironsourceId configured, showRewardedAd can only report that no ad is ready.
        MyApplication.instance.adManager.adConfig.ironsourceId = null;
        results.showRewardedAd(1);
        assertEquals(activity.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());

        MyApplication.instance.adManager.adConfig.ironsourceId = "is1";
        // Once the id is restored, showRewardedAd(1) ends on a new search screen and clears the
        // saved result.
        results.showRewardedAd(1);
        waitFor(activity, "SearchFragment");
        assertNull(activity.appData.getSearchResult());
    }

    @Test
    public void notificationPermissionIsExplainedAtStartThenRequestedTwiceAtMost() throws Exception {
        // Each pass launches anew and accepts the explanation dialog. The stored request count
        // goes 1, 2, 2 through Math.min(ask, 2). The third pass opens the app's settings page
        // instead of requesting the permission again.
        for (int ask = 1; ask <= 3; ask++) {
            MainActivity activity = launchAskingNotifications(tester(0)).get();
            assertEquals(activity.getString(R.string.sign_up_alert_notifications_no_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            click(DialogInterface.BUTTON_POSITIVE);
            assertEquals(Math.min(ask, 2), activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("MAX_NOTIF_PERM_REQS", 0));
            if (ask == 3) {
                assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
                break;
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
            // The first request is denied and the second granted; each answer must leave its own
            // message under the FCM log tag.
            int answer = ask == 1 ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
            String logged = ask == 1 ? "Notifications permissions rejected" : "Notifications permissions granted";
            assertTrue(ShadowLog.getLogsForTag("FCM").stream().anyMatch(l -> logged.equals(l.msg)));
        }

        // Once allowed, the start asks nothing
        ShadowAlertDialog.reset();
        // ShadowAlertDialog.reset has cleared the record, so a null latest dialog after this
        // launch means the launch showed none.
        launch(tester(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
