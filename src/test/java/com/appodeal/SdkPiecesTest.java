/*
 * Robolectric unit tests that drive single pieces of the ad SDK, its stack-analytics service and
 * an ad-unit event tracker directly, building each input by hand and reading back the effect.
 * Effects are seen through shared places: Appodeal-tag entries in ShadowLog, checked by logged;
 * rows of the SQLite events table, polled by rows because they may appear after the call that
 * caused them; the static SessionStore.sessions map; and the events lists reached through a.d.d()
 * and a.h.d(). A local JDK HttpServer answers the sessions request so the real HTTP path runs.
 */
package com.appodeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.appodeal.ads.*;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;
import com.appodeal.ads.modules.common.internal.log.InternalLogEvent;
import com.appodeal.ads.modules.common.internal.service.ServiceOptions;
import com.appodeal.ads.networking.binders.RequestType;
import com.appodeal.ads.services.ServicesHolder;
import com.appodeal.ads.services.stack_analytics.*;
import com.appodeal.ads.services.stack_analytics.EventData;
import com.appodeal.ads.services.stack_analytics.crash_hunter.*;
import com.appodeal.ads.services.stack_analytics.event_service.*;
import com.appodeal.ads.utils.Log;
import com.appodeal.consent.internal.ConsentAppInfo;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventTracker;
import com.ironsource.mediationsdk.adunit.events.b;
import com.ironsource.sdk.error.SdkError;
import com.ironsource.sdk.listener.StorageListener;
import com.ironsource.sdk.storage.*;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.*;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Each ad bumps the same one-element array when destroyed, so one counter totals destroy calls
     * across several ads; the third constructor argument is the text that error logs print.
     */
    private static AdObject ad(String session, RequestResult result, int[] destroyed) {
        return new AdObject(new Session(session), result, "Loaded") {
            @Override
            public void destroy() {
                destroyed[0]++;
            }
        };
    }

    private static boolean logged(String text) {
        // String.valueOf turns a null message into "null" instead of throwing, so entries without
        // a message are simply not matched.
        return ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> String.valueOf(l.msg).contains(text));
    }

    /** Rows of the events table, each deserialised back to its map; waits until there are n. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(SQLiteEventStore store, int n) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Polls at most 500 times, 10 ms apart, which is about 5 s. The list is cleared on each
        // pass, so it holds one fresh snapshot ordered by id. If fewer than n rows ever appear,
        // the shorter list comes back, and callers check its size.
        for (int i = 0; i < 500 && rows.size() < n; i++) {
            Thread.sleep(10);
            rows.clear();
            if (!store.isDatabaseOpen()) continue;
            try (Cursor c = store.database.query("events", store.columns, null, null, null, null, "id")) {
                while (c.moveToNext()) {
                    // Column index 1 of store.columns holds a Java-serialised map of the event,
                    // read back here.
                    rows.add((Map<String, Object>) new ObjectInputStream(new ByteArrayInputStream(c.getBlob(1))).readObject());
                }
            }
        }
        return rows;
    }

    @Test
    public void adRequestSessionAdsGatingAndLogs() {
        // The only overridden behaviour that matters is the Banner type, which becomes the
        // "[Banner]" prefix in the error log checked below.
        AdRequest<AdObject> req = new AdRequest<AdObject>(null) {
            public void onAdReady(AdObject adObject) {}

            public AdType getAdType() {
                return AdType.Banner;
            }
        };
        PendingRequest open = new PendingRequest(), done = new PendingRequest();
        done.setRequestResult(RequestResult.TimeOutReached);
        req.activeRequests.addAll(Arrays.asList(open, done));
        req.updateSession(true, true);
        assertFalse(req.paused);
        assertFalse(req.shouldLoad()); // within two minutes of the session start
        // Pausing cancels each pending request that has no result yet: open becomes Canceled,
        // while done keeps TimeOutReached. A paused request reports shouldLoad true.
        req.updateSession(false, true);
        assertTrue(req.paused);
        assertTrue(req.shouldLoad());
        assertEquals(RequestResult.Canceled, open.getRequestResult());
        assertEquals(RequestResult.TimeOutReached, done.getRequestResult());

        int[] destroyed = {0};
        AdObject a = ad("s1", null, destroyed), b = ad("s2", null, destroyed);
        req.addLoadedAd(a);
        // Adding the same ad twice keeps one entry.
        req.addLoadedAd(a);
        assertEquals(1, req.loadedAds.size());
        req.adsById.put("k1", a);
        req.adsById.put("k2", b);
        req.currentAd = b;
        assertSame(a, req.getAd("k1"));
        // A key not in adsById falls back to currentAd.
        assertSame(b, req.getAd("unknown"));
        // Removal goes by session id, so "s1" drops the k1 entry whose ad has session s1, leaving
        // only b.
        req.removeAdsById("s1");
        assertFalse(req.hasAd("k1"));
        req.loaded = true;
        assertTrue(req.isReadyToShow());
        req.shouldClear = true;
        req.clearIfNeeded();
        assertTrue(req.cleared && req.loadedAds.isEmpty() && req.adsById.isEmpty());
        assertNull(req.currentAd);
        // By now a is only in loadedAds, and it is not counted, so clearing loadedAds does not
        // destroy its ads.
        assertEquals(2, destroyed[0]); // b as current ad, then again from adsById

        JSONObject response = new JSONObject();
        req.addResponse(response);
        // Adding null leaves lastResponse null. Index 0 still returns the first response, and
        // index 1 gives null rather than throwing.
        req.addResponse(null);
        assertNull(req.lastResponse);
        assertSame(response, req.getResponse(0));
        assertNull(req.getResponse(1));

        req.logErrorDetails(a, "timeout", 404);
        // Worked example of the format "[type] Network Error: <ad text> - (code) message", with
        // "Loaded" coming from ad and 404 from the call.
        assertTrue(logged("[Banner] Network Error: Loaded - (404) timeout"));
        req.logErrorDetails(ad("s3", RequestResult.TimeOutReached, destroyed), "late", null);
        req.muted = true;
        req.logErrorDetails(a, "muted", null);
        assertFalse(logged("late") || logged("muted"));
    }

    @Test
    public void factoryBannerEventsAndJsonBlocks() throws Exception {
        AdController<Object> adController = new AdController<>();
        AdRequestBuilder builder = new AdRequestFactory(adController, new AdRequestParams<>(), new Controller<>()).invoke();
        assertSame(adController, builder.adRequest);
        // The builder registers one entry per RequestType plus five more.
        assertEquals(RequestType.all.size() + 5, builder.types.size());

        List<String> calls = new ArrayList<>();
        BannerListener2 listener = new BannerListener2();
        // A dynamic proxy records each BannerCallbacks call as its name plus its arguments, so the
        // order and values of forwarded callbacks can be compared as strings.
        listener.callbacks = (BannerCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BannerCallbacks.class},
                (p, m, args) -> {
                    calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        BannerParams banner = new BannerParams(new Session("s"), 50, new BannerParams.AdInfo(true));
        listener.onLoaded(null, banner);
        new BannerEventRunnable(new BannerHost(listener), null, banner, null).run();
        listener.onShowFailed(null, banner, null);
        // onLoaded passes the banner height 50 and the AdInfo flag true; the runnable built around
        // the same listener yields the click; onShowFailed maps to onBannerShowFailed.
        assertEquals(Arrays.asList("onBannerLoaded[50, true]", "onBannerClicked", "onBannerShowFailed"), calls);

        JsonObjectBuilder object = new JsonObjectBuilder();
        new JsonPayloadBuilder(Collections.singletonMap("a", 1), 0).invoke(object);
        new JsonPayloadBuilder(new ConsentAppInfo("K", "p.n"), 2).invoke(object);
        // Selector 0 copies the map's entries and selector 2 writes the consent info's key and
        // packageName, both into one object in call order.
        assertEquals("{\"a\":1,\"key\":\"K\",\"packageName\":\"p.n\"}", object.json.toString());
        JsonArrayBuilder array = new JsonArrayBuilder();
        // Selector 1 parses each string as a JSON object and drops "bad" and null, leaving
        // [{"x":1},{}].
        new JsonPayloadBuilder(Arrays.asList("{\"x\":1}", "bad", null, "{}"), 1).invoke(array);
        // The empty array block adds nothing and returns Unit.
        assertSame(Unit.INSTANCE, EmptyJsonArrayBlock.instance.invoke(array));
        assertEquals("[{\"x\":1},{}]", array.json.toString());
        assertEquals(0, JsonObjectBuilderKt.jsonObject(NoopJsonBuilderAction.INSTANCE).length());
        assertEquals(0, JsonObjectBuilderKt.jsonObject(EmptyJsonBuilderAction.INSTANCE).length());

        ApplicationData app = new ApplicationData();
        app.appName = "Names";
        app.sdkKey = "KEY";
        EventData data = new EventData(app, new UserPersonalData(null), new DeviceData());
        // Selector 0 of AppInfoLambda fills the top-level app fields. The start time is compared
        // against EventData.formatStartTime, so the format itself is not pinned here.
        JSONObject info = JsonObjectBuilderKt.jsonObject(new AppInfoLambda(data, ctx, 0));
        assertEquals(ctx.getPackageName(), info.get("app_identifier"));
        assertEquals("Names", info.get("app_name"));
        assertEquals(EventData.formatStartTime(data, app.getStartAppTime()), info.get("app_start_time"));
        // Selector 1 nests the SDK fields under "appodeal": the app key, adidg true, the package
        // name and a token object.
        JSONObject sdk = JsonObjectBuilderKt.jsonObject(new AppInfoLambda(data, ctx, 1)).getJSONObject("appodeal");
        assertEquals("KEY", sdk.get("app_key"));
        assertEquals(true, sdk.get("adidg"));
        assertEquals(ctx.getPackageName(), sdk.get("package"));
        assertTrue(sdk.get("token") instanceof JSONObject);
    }

    @Test
    public void sessionsRequestDropsStoredSessionOrLogsFailure() throws Exception {
        // Port 0 lets the OS pick a free port. Only /sessions has a handler, and it always answers
        // {"session_drop_store":true}.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sessions", exchange -> {
            byte[] body = "{\"session_drop_store\":true}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Session session = new Session("s1");
        try {
            // SessionStore.sessions is static and shared, so the session is put in by hand before
            // each call.
            SessionStore.sessions.put("s1", session);
            // runBlocking runs the suspend call to completion on the test thread, so the map can
            // be checked right after.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SessionsRequestContinuationKt
                    .sessionsRequest(new AppodealApi(base + "/sessions", new JSONObject()), session, cont));
            assertFalse(SessionStore.sessions.containsKey("s1"));

            SessionStore.sessions.put("s1", session);
            // No context matches /missing, so the JDK server answers 404. The session must then
            // stay stored and a log entry with a throwable must appear.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SessionsRequestContinuationKt
                    .sessionsRequest(new AppodealApi(base + "/missing", new JSONObject()), session, cont));
            assertTrue(SessionStore.sessions.containsKey("s1"));
            assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> l.throwable != null));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void logEventOfReportLevelIsStoredInSqlite() throws Exception {
        SQLiteEventStore store = new SQLiteEventStore(ctx);
        EventWorker worker = new EventWorker(store);
        ServiceOptions.StackAnalytics options = new ServiceOptions.StackAnalytics(ctx, "http://127.0.0.1/", true, 10, 1000L,
                true, true, new DeviceData(), new ApplicationData(), new UserPersonalData("ifa"), Log.LogLevel.debug,
                new ServiceDependencies(ServicesHolder.dependencies));
        // Selector 1 picks the report path; the options carry the debug log level.
        StackAnalyticsLambda report = new StackAnalyticsLambda(1, options, worker);
        report.invoke(new InternalLogEvent("Banner", "first", null, Log.LogLevel.debug, null, 5L)); // may wait in pendingEvents
        report.invoke(new InternalLogEvent("Banner", "other level", "m", Log.LogLevel.verbose, "u", 6L));
        // At most one row may exist after a debug and a verbose event, which shows the verbose one
        // was not stored while the debug one may still be pending.
        assertTrue(rows(store, 1).size() <= 1);
        report.invoke(new InternalLogEvent("Banner", "second", "m", Log.LogLevel.debug, "u", 7L));
        List<Map<String, Object>> rows = rows(store, 2);
        assertEquals(2, rows.size());
        Map<String, Object> first = rows.get(0);
        assertEquals("first", first.get("event"));
        // A null message is stored as an empty string, the last constructor argument becomes
        // session_uptime_m, and each stored map has exactly seven keys.
        assertEquals("", first.get("message"));
        assertEquals(5L, first.get("session_uptime_m"));
        assertEquals(Log.LogLevel.debug, first.get("log_level"));
        assertEquals(7, first.size());
        assertEquals("second", rows.get(1).get("event"));
        for (int i = 0; i < 30; i++) report.invoke(new InternalLogEvent("Banner", "burst " + i, "m", Log.LogLevel.debug, "u", 8L));
        // After the two earlier rows, the 30 burst events take ids 2 to 31, and pendingEvents must
        // have drained.
        rows = rows(store, 32);
        for (int i = 0; i < 30; i++) assertEquals("burst " + i, rows.get(i + 2).get("event")); // stored in arrival order
        assertTrue(store.pendingEvents.isEmpty());
        // With null arguments the coroutine body still returns Unit.
        assertSame(Unit.INSTANCE, new ReportEventsCoroutine(null).invoke(null));
    }

    @Test
    public void crashIsStoredAndChainedAndThreadsSorted() throws Exception {
        SQLiteEventStore store = new SQLiteEventStore(ctx);
        List<Throwable> chained = new ArrayList<>();
        // The lambda plays the previous default handler; every crash passed on to it is collected
        // in chained.
        CrashReporter reporter = new CrashReporter(new EventWorker(store), (t, e) -> chained.add(e));
        RuntimeException boom = new RuntimeException("boom");
        // Waits up to about 5 s for the database to open before the first crash.
        for (int i = 0; i < 500 && !store.isDatabaseOpen(); i++) Thread.sleep(10);
        new CrashHandler(reporter).uncaughtException(Thread.currentThread(), boom);
        assertEquals(Collections.singletonList(boom), chained);
        CrashHandler self = new CrashHandler(reporter);
        reporter.defaultHandler = self;
        self.uncaughtException(Thread.currentThread(), boom); // not handed back to itself
        // A reporter with a null worker cannot store the crash.
        new CrashHandler(new CrashReporter(null, (t, e) -> chained.add(e))).uncaughtException(Thread.currentThread(), boom);
        assertEquals(Arrays.asList(boom, boom), chained); // passed on though the report failed
        // The two rows come from the first two handlers; the null-worker reporter adds none.
        List<Map<String, Object>> rows = rows(store, 2);
        assertEquals(2, rows.size());
        assertEquals("crash", rows.get(0).get("event"));
        assertTrue(((String) rows.get(0).get("message")).contains("boom"));

        Thread t1 = new Thread(), t2 = new Thread(), t3 = new Thread();
        List<Thread> threads = new ArrayList<>(Arrays.asList(t1, t2, t3));
        // Threads get increasing ids in creation order, so t3 has the highest. The result t3, t1,
        // t2 shows higher ids first, with the given thread t2 moved to the end.
        threads.sort(new ThreadIdComparator(t2));
        assertEquals(Arrays.asList(t3, t1, t2), threads);
    }

    @Test
    public void adUnitEventsGetTheirIdsAndMergedParams() throws Exception {
        // Both lists are emptied so that index 0 and the size checks below see only this test's
        // events.
        com.ironsource.mediationsdk.a.d.d().events.clear();
        com.ironsource.mediationsdk.a.h.d().events.clear();
        Map<String, Object> base = new HashMap<>();
        base.put("provider", "admob");
        base.put("sessionDepth", 1);
        HashMap<String, Object> extras = new HashMap<>(Collections.singletonMap("sessionDepth", 2));
        new AdUnitEventTracker(IronSource.AD_UNIT.INTERSTITIAL, AdUnitEventTracker.EventOrigin.MEDIATION, ev -> base)
                .reportEvent(b.LOAD_AD, extras, 5);
        com.ironsource.mediationsdk.a.c sent = com.ironsource.mediationsdk.a.d.d().events.get(0);
        // LOAD_AD for an interstitial from mediation maps to id 2001 and keeps the duration 5.
        // Params merge base with extras, and extras win on a shared key.
        assertEquals(2001, sent.id);
        assertEquals(5, sent.duration);
        assertEquals(2, sent.params.get("sessionDepth")); // the caller's value wins
        assertEquals("admob", sent.params.get("provider"));

        AdUnitEventTracker rewarded = new AdUnitEventTracker(IronSource.AD_UNIT.REWARDED_VIDEO,
                AdUnitEventTracker.EventOrigin.PROVIDER, ev -> base);
        // Reset runs before any report on this tracker.
        rewarded.reset();
        rewarded.reportEvent(b.AD_REWARDED, null, 0);
        rewarded.reportEvent(b.INIT_SUCCESS, null, 0); // -1: not reported
        new AdUnitEventTracker(IronSource.AD_UNIT.OFFERWALL, AdUnitEventTracker.EventOrigin.MEDIATION, ev -> base)
                .reportEvent(b.LOAD_AD, null, 0); // no table for offerwall
        List<com.ironsource.mediationsdk.a.c> rewardedEvents = com.ironsource.mediationsdk.a.h.d().events;
        assertEquals(1, rewardedEvents.size());
        assertEquals(1010, rewardedEvents.get(0).id);
        // The rewarded event carries id 1010 with empty params even though base was supplied.
        assertEquals(0, rewardedEvents.get(0).params.length());
    }

    @Test
    public void savedEntryGetsLastReferencedTime() throws Exception {
        // The temp file is deleted again so that JsonStore starts with no file on disk.
        File file = File.createTempFile("storage", ".json");
        file.delete();
        Storage storage = new Storage(new JsonStore(file));
        List<String> heard = new ArrayList<>();
        TimestampedSaveListener listener = new TimestampedSaveListener(storage, new StorageListener() {
            public void onSuccess(StorageEntry entry) {
                heard.add("ok " + entry.getName());
            }

            public void onFailure(StorageEntry entry, SdkError error) {
                heard.add("fail " + entry.getName());
            }
        });
        long before = System.currentTimeMillis();
        // onSuccess saves the entry with a lastReferencedTime no earlier than before, then
        // forwards to the wrapped listener. onFailure saves nothing but still forwards.
        listener.onSuccess(new StorageEntry("entryA"));
        listener.onFailure(new StorageEntry("entryB"), new SdkError(1, "no space"));
        JSONObject saved = storage.store.load();
        assertTrue(saved.getJSONObject("entryA").getLong("lastReferencedTime") >= before);
        assertFalse(saved.has("entryB"));
        assertEquals(Arrays.asList("ok entryA", "fail entryB"), heard);
    }
}
