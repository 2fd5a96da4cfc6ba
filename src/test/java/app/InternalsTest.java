/*
 * Exercises the app's kind-switched runnables and small helper classes under Robolectric, building
 * each target object by hand and asserting what the chosen kind did. The two helpers only
 * construct the runnables, so a test picks behaviour by an integer kind, a target and a payload or
 * argument. One test launches the real activity and drives its lifecycle. The others work on plain
 * objects, a loopback HTTP server, a `StaticLayout` or thread-locals. Most tests record callbacks
 * into a local list and assert on its exact order, so the index each later assertion reads depends
 * on every earlier hand-off in that test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.MainActivity;
import com.model.keep.SearchResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import QualeLin.RatingFragment;
import app.animation.Keyframe;
import app.billing.BillingHolder;
import app.channel.Channel;
import app.concurrent.Limiter;
import app.delegate.DispatchTask;
import app.dispatch.SplashViewProvider;
import app.event.Event;
import app.events.ChangeListener;
import app.events.ListenerHolder;
import app.extras.Extras;
import app.extras.MutableExtras;
import app.extras.ViewModelInitializer;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;
import app.owner.Owner;
import app.perf.PerfStore;
import app.pool.Pool;
import app.queue.Queue;
import app.remote.BaseFragment;
import app.remote.Reachability;
import app.remote.RemoteStore;
import app.remote.Stream;
import app.store.CacheHost;
import app.store.Change;
import app.store.Entry;
import app.store.EntryRecord;
import app.store.KeyObserver;
import app.store.KeyReference;
import app.store.PageCache;
import app.store.TargetState;
import app.strictmode.Violation;
import app.task.EventHolder;
import app.task.Payload;
import app.time.Timer;
import app.tracking.Tracker;
import collect.PersistentSet;
import composition.Composition;
import core.BaseDialog;
import core.ExtractionException;
import core.ExtractionTask;
import core.PackService;
import core.StateNotifier;
import core.StateUpdateTask;
import core.WriteTask;
import core.MergeTask;
import dispatch.Dispatcher;
import forwarding.DelegateHolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;
import query.LookupKey;
import textlayout.StaticLayoutBuilder;
import threadcontext.CountElements;
import threadcontext.ThreadContextKtKt;
import threadcontext.ThreadState;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    /**
     * Builds the dispatch runnable without running it, so a caller can run it inside
     * `assertThrows` or run it again after changing state.
     */
    private static app.dispatch.TaskRunnable dispatch(int kind, Object target, Object payload) {
        return new app.dispatch.TaskRunnable(kind, target, payload);
    }

    /**
     * Builds a task runnable and runs it at once; the kind selects which operation of the target
     * gets the argument.
     */
    private static void task(int kind, Object target, Object argument) {
        new app.task.TaskRunnable(kind, target, argument).run();
    }

    /** The kinds that act on the running app (splash, toast, rating reveal, on-stop observer, perf prefs). */
    @Test
    public void dispatchKindsInTheRunningApp() {
        // Launches the activity with no stored app data and keeps the controller, because the
        // on-stop checks further down need `pause().stop()` on this same instance.
        ActivityController<MainActivity> controller = com.AppTests.launch(null);
        MainActivity activity = controller.get();

        // The splash view starts at index 0 with another view above it. Kind 0 leaves it at index
        // 1, so the kind brings the splash to the top of its parent and also stores the provider
        // on the activity.
        FrameLayout parent = new FrameLayout(activity);
        View splash = new View(activity);
        parent.addView(splash);
        parent.addView(new View(activity));
        SplashViewProvider provider = new SplashViewProvider(splash);
        dispatch(0, provider, new BillingHolder(activity)).run();
        assertSame(splash, parent.getChildAt(1));
        assertSame(provider, activity.splashViewProvider);

        // Kind 2 shows its string payload as a toast.
        dispatch(2, activity, "Hello").run();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        // The rating fragment's views are set by hand and the status text starts hidden, so kind 3
        // can be seen loading the user's photo and revealing the rate-us label.
        RatingFragment rating = new RatingFragment();
        rating.avatarView = new ImageView(activity);
        rating.statusText = new TextView(activity);
        rating.statusText.setVisibility(View.GONE);
        SearchResponse.SearchUser user = new SearchResponse.SearchUser();
        user.setPhoto("file:///android_asset/female/1.webp");
        dispatch(3, rating, user).run();
        // Idling the main looper lets any posted image work finish before the drawable is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(rating.avatarView.getDrawable());
        assertEquals(activity.getString(com.R.string.rating_label_rateus5stars), rating.statusText.getText().toString());
        assertEquals(View.VISIBLE, rating.statusText.getVisibility());

        // Kind 7 attaches the runnable to an on-stop observer fragment found by its tag. The
        // second call reuses that same fragment rather than adding another one. Neither runnable
        // runs until the activity stops, and then both run in registration order.
        List<String> stopped = new ArrayList<>();
        dispatch(7, activity, (Runnable) () -> stopped.add("first")).run();
        Object observer = activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment");
        assertTrue(observer instanceof lookup.Lifecycle.Observer);
        dispatch(7, activity, (Runnable) () -> stopped.add("second")).run();
        assertSame(observer, activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"));
        assertTrue(stopped.isEmpty());
        controller.pause().stop();
        assertEquals(Arrays.asList("first", "second"), stopped);

        // Kind 15 with a null payload leaves the preferences unset; with the activity as payload
        // it opens them.
        PerfStore perf = new PerfStore();
        dispatch(15, perf, null).run();
        assertNull(perf.prefs);
        dispatch(15, perf, activity).run();
        assertNotNull(perf.prefs);
    }

    /** The hand-off, view-change, stream, reachability, throttling and gauge kinds. */
    @Test
    public void dispatchHandOffsAndLocalStore() {
        // Kind 1 rethrows the violation payload itself, which is why the thrown object is compared
        // by identity.
        Violation violation = new Violation("penalty death");
        assertSame(violation, assertThrows(Violation.class,
                () -> dispatch(1, app.strictmode.Policy.DEFAULT, violation).run()));

        // Kinds 4 and 6 each pass the queue to their target's consumer, so `seen` holds the same
        // queue twice before the later entries at indexes 2 to 4.
        List<Object> seen = new ArrayList<>();
        Queue queue = new Queue();
        dispatch(4, new Channel.Worker(seen::add), queue).run();
        dispatch(6, new Owner.Handle(seen::add), queue).run();
        assertEquals(Arrays.asList(queue, queue), seen);

        // Kind 5 removes the key only when the entry's value matches. The pair ("k", "other")
        // leaves "v" in place, and the pair ("k", "v") empties the pool.
        Pool pool = new Pool();
        pool.put("k", "v");
        dispatch(5, new Pool.Entry("k", "other"), pool).run();
        assertEquals("v", pool.get("k"));
        dispatch(5, new Pool.Entry("k", "v"), pool).run();
        assertTrue(pool.isEmpty());

        // Kind 8 applies view changes per target. For target 1, keys a and b are added and b is
        // removed, so the references keep only (1, a) and b goes to the dropped-key callback. The
        // entry's last limbo-free version becomes its own snapshot version 42. A change for target
        // 7, which has no entry, fails with an `AssertionError`.
        List<DocumentKey> dropped = new ArrayList<>();
        TargetState state = new TargetState(() -> dropped::add);
        SnapshotVersion version = new SnapshotVersion(42);
        state.entries.put(1, new Entry(1, "listen", null, null, version, null, null));
        DocumentKey a = new DocumentKey("rooms/a");
        DocumentKey b = new DocumentKey("rooms/b");
        PersistentSet<DocumentKey> added = new PersistentSet<DocumentKey>().insert(a).insert(b);
        dispatch(8, state, Arrays.asList(new Change(1, added, new PersistentSet<DocumentKey>().insert(b), false))).run();
        List<KeyReference> kept = new ArrayList<>();
        state.references.byKey.forEach(kept::add);
        assertEquals(Arrays.asList(new KeyReference(1, a)), kept);
        assertEquals(Arrays.asList(b), dropped);
        assertSame(version, state.entries.get(1).lastLimboFreeSnapshotVersion);
        assertThrows(AssertionError.class,
                () -> dispatch(8, state, Arrays.asList(new Change(7, new PersistentSet<>(), new PersistentSet<>(), false))).run());

        // Kind 9 hands the message to the stream listener; it lands at index 2 after the two queue
        // entries.
        dispatch(9, new Stream.Listener(seen::add), "message").run();
        assertEquals("message", seen.get(2));

        Event event = new Event("snapshot");
        // The fragment gets an executor that runs inline, so kind 11 delivers the event before
        // `run()` returns.
        dispatch(11, new BaseFragment(Runnable::run, seen::add), event).run();
        assertSame(event, seen.get(3));

        // With streams active and the network online, kind 12 restarts only on UNREACHABLE:
        // restarts stays 0 after REACHABLE and becomes 1 after UNREACHABLE.
        RemoteStore remote = new RemoteStore();
        remote.streamsActive = true;
        remote.network.status = lookup.Connection.ONLINE;
        dispatch(12, remote, Reachability.State.REACHABLE).run();
        assertEquals(0, remote.restarts);
        dispatch(12, remote, Reachability.State.UNREACHABLE).run();
        assertEquals(1, remote.restarts);

        // The limiter's only permit is taken first. Kind 13 runs the runnable and ends with one
        // permit available again.
        Limiter limiter = new Limiter(1);
        limiter.semaphore.acquireUninterruptibly();
        dispatch(13, limiter, (Runnable) () -> seen.add("throttled")).run();
        assertEquals(1, limiter.semaphore.availablePermits());
        assertEquals("throttled", seen.get(4));

        // Kind 10 queues the timer on the tracker; kind 99 adds nothing, leaving one item whose
        // client time is 5.
        Tracker tracker = new Tracker();
        dispatch(10, tracker, new Timer(5)).run();
        dispatch(99, tracker, null).run();
        assertEquals(1, tracker.items.size());
        assertEquals(5, tracker.items.peek().clientTimeMicros);
    }

    /** Future timeout, event and intent hand-offs, state report, Payload. */
    @Test
    public void taskKindsAndPayload() {
        // Kind 0 cancels a future that has not completed and runs the timeout runnable. For a
        // future that already ran, it neither cancels nor runs the runnable, which is why "late"
        // never appears and "value" sits at index 1.
        List<Object> seen = new ArrayList<>();
        FutureTask<Void> slow = new FutureTask<>(() -> null);
        task(0, slow, (Runnable) () -> seen.add("timeout"));
        assertTrue(slow.isCancelled());
        FutureTask<Void> done = new FutureTask<>(() -> null);
        done.run();
        task(0, done, (Runnable) () -> seen.add("late"));
        assertFalse(done.isCancelled());

        // Kind 1 passes the holder's value to the receiver and kind 4 forwards the pack state to
        // `dispatchState`. Kind 5 gives the forwarder's owner to its callback. Kind 42 calls the
        // notifier with name "pack", state 2 and detail "done" from the update task, which joins
        // to "pack2done".
        task(1, (app.task.EventReceiver) seen::add, new EventHolder("value"));
        task(4, new PackService(null, null) {
            @Override
            public void dispatchState(com.google.android.play.core.assetpacks.AssetPackState state) {
                seen.add(state);
            }
        }, new com.google.android.play.core.assetpacks.AssetPackState());
        task(5, new core.IntentForwarder((owner, intent) -> seen.add(owner), "owner"), null);
        task(42, new StateNotifier((name, state, detail) -> seen.add(name + state + detail)),
                new StateUpdateTask(3, "pack", 2, "done"));
        assertEquals("timeout", seen.get(0));
        assertEquals("value", seen.get(1));
        assertTrue(seen.get(2) instanceof com.google.android.play.core.assetpacks.AssetPackState);
        assertEquals(Arrays.asList("owner", "pack2done"), seen.subList(3, 5));

        // The payload copies the builder's text when it is constructed, so setting the builder to
        // "subs" afterwards leaves the payload at "inapp".
        Payload.PayloadBuilder builder = new Payload.PayloadBuilder();
        builder.text = "inapp";
        Payload payload = new Payload(builder);
        builder.text = "subs";
        assertEquals("inapp", payload.text);
    }

    /** The JSON POST reaches a server on this machine; a refused address is only logged. */
    @Test
    public void postsJsonToLocalServer() throws Exception {
        // The server binds an ephemeral loopback port and records the method, content type and
        // UTF-8 body of every request before answering 200 with "ok".
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            // Kind 2 POSTs the target string as JSON to the URL argument. The non-ASCII key shows
            // the body bytes are UTF-8, matching the declared charset.
            task(2, "{\"é\":1}", "http://127.0.0.1:" + server.getAddress().getPort() + "/events");
        } finally {
            server.stop(0);
        }
        assertEquals(Arrays.asList("POST application/json; charset=UTF-8 {\"é\":1}"), received);
        // Port 1 on loopback normally refuses the connection; the test only requires that this
        // call returns without throwing.
        task(2, "{}", "http://127.0.0.1:1/");
    }

    /** The extractor loop runs each task by kind, reports failures, and can run again afterwards. */
    @Test
    public void extractorLoop() {
        // The supplier below yields a write task, a merge task and a state update, then throws the
        // trailing exception instead of returning it. Once the deque is empty it returns null.
        List<Object> seen = new ArrayList<>();
        ArrayDeque<Object> tasks = new ArrayDeque<>(Arrays.asList(new WriteTask(1), new MergeTask(2),
                new StateUpdateTask(3, "pack", 4, ""), new ExtractionException("broken", 5)));
        // The expected order is traced from these handlers. Write 1 runs its handler. Merge 2
        // throws, so the failure callback records "failed 2" before `handleFailure` records
        // "merge". The state update records "state pack". The thrown extraction exception gives
        // "failed 5" and then "broken".
        BaseDialog loop = new BaseDialog(() -> {
            Object next = tasks.poll();
            if (next instanceof ExtractionException) throw (ExtractionException) next;
            return (ExtractionTask) next;
        }, () -> id -> seen.add("failed " + id), t -> seen.add("write " + t.taskId), t -> {
            throw new IllegalStateException("merge");
        }, null, null, null, t -> seen.add("state " + t.name)) {
            @Override
            public void handleFailure(Exception e, int taskId) {
                seen.add(e.getMessage());
            }
        };
        // The service runs the loop only when its predicate accepts the update, here when the
        // bundle is non-null.
        PackService service = new PackService(update -> update.bundle != null, loop) {
            @Override
            public void dispatchState(com.google.android.play.core.assetpacks.AssetPackState state) {
            }
        };
        // A null bundle fails the predicate, so no task is pulled and nothing is recorded.
        task(3, service, null);
        assertTrue(seen.isEmpty());
        task(3, service, new android.os.Bundle());
        assertEquals(Arrays.asList("write 1", "failed 2", "merge", "state pack", "failed 5", "broken"), seen);
        // The looping flag is cleared after the supplier runs dry, so the same loop can be started
        // again later.
        assertFalse(loop.looping.get());
    }

    /** PageCache keeps records and keys per target and tells the observer after each batch. */
    @Test
    public void pageCache() {
        // The observer records each key added or removed as "+path" or "-path", so the event list
        // shows the exact order of notifications across batches.
        List<String> events = new ArrayList<>();
        PageCache cache = new PageCache(new CacheHost(new KeyObserver() {
            @Override
            public void onKeyAdded(DocumentKey key) {
                events.add("+" + key.path);
            }

            @Override
            public void onKeyRemoved(DocumentKey key) {
                events.add("-" + key.path);
            }
        }));
        // A second record with the same lookup key replaces the first, so `find` returns index 1.
        // The maximum index 3 and maximum sequence 9 remain from the earlier record.
        cache.put(new EntryRecord(new LookupKey("q"), 3, 9L));
        cache.put(new EntryRecord(new LookupKey("q"), 1, 2L));
        assertEquals(1, cache.find(new LookupKey("q")).index);
        assertEquals(3, cache.getMaxIndex());
        assertEquals(9L, cache.maxSequence);

        DocumentKey a = new DocumentKey("a");
        DocumentKey b = new DocumentKey("b");
        // Adding b to targets 1 and 2 reports "+b" twice. Removing a from target 1 reports "-a",
        // leaving only b in target 1's bucket.
        cache.insertAll(new PersistentSet<DocumentKey>().insert(a).insert(b), 1);
        cache.insertAll(new PersistentSet<DocumentKey>().insert(b), 2);
        cache.removeAll(new PersistentSet<DocumentKey>().insert(a), 1);
        List<DocumentKey> bucket = new ArrayList<>();
        cache.getBucket(1).forEach(bucket::add);
        assertEquals(Arrays.asList(b), bucket);
        assertEquals(Arrays.asList("+a", "+b", "+b", "-a"), events);
    }

    /** Keyframe progress within the composition, static keyframes, and the cache. */
    @Test
    public void keyframeProgress() {
        // The composition spans frames 0 to 60, so a keyframe from 15 to 45 gives start progress
        // 15/60 = 0.25 and end progress 45/60 = 0.75. Setting `endFrame` to 60 afterwards still
        // reads 0.75, so end progress is kept from its first computation.
        Composition composition = new Composition(0f, 60f);
        Keyframe<Float> frame = new Keyframe<>(composition, 1f, 2f, t -> t, 15f, 45f);
        assertEquals(0.25f, frame.getStartProgress(), 1e-6);
        assertEquals(0.75f, frame.getEndProgress(), 1e-6);
        frame.endFrame = 60f;
        assertEquals(0.75f, frame.getEndProgress(), 1e-6);
        assertFalse(frame.isStatic());
        // This constructor form, with two interpolators and start frame 30, reports end progress
        // 1.
        assertEquals(1f, new Keyframe<Float>(composition, 1f, 2f, t -> t, t -> t, 30f).getEndProgress(), 1e-6);
        // A keyframe built from one value is static and spans progress 0 to 1.
        Keyframe<String> fixed = new Keyframe<>("x");
        assertTrue(fixed.isStatic());
        assertEquals(0f, fixed.getStartProgress(), 0);
        assertEquals(1f, fixed.getEndProgress(), 0);
    }

    /** A forwarding builder yields its delegate's value and names it; DispatchTask reads the handler when run. */
    @Test
    public void delegatingBaseAndDispatchTask() {
        // The holder returns its delegate's value and names the delegate's `toString` in its own.
        core.Value value = new core.Value();
        core.FluentBase<?> leaf = new core.FluentBase() {
            @Override
            public core.Value getDelegateValue() {
                return value;
            }

            @Override
            public String toString() {
                return "leaf";
            }
        };
        DelegateHolder holder = new DelegateHolder(leaf);
        assertSame(value, holder.getDelegateValue());
        assertEquals("DelegateHolder{delegate=leaf}", holder.toString());

        // `DispatchTask` passes the message and then the callback to the dispatcher's handler.
        List<Object> handled = new ArrayList<>();
        core.Message message = new core.Message();
        core.Callback callback = new core.Callback() {
        };
        new DispatchTask(new Dispatcher((m, c) -> handled.addAll(Arrays.asList(m, c))), callback, message).run();
        assertEquals(Arrays.asList(message, callback), handled);
    }

    /** Extras copy their source's entries; the initializer keeps class and function. */
    @Test
    public void extrasAndInitializer() {
        // The copy constructor copies the entries, so a later put on the source does not reach the
        // copy. A fresh instance starts empty.
        MutableExtras source = new MutableExtras();
        source.entries.put("key", 1);
        MutableExtras copy = new MutableExtras(source);
        source.entries.put("key", 2);
        assertEquals(1, copy.entries.get("key"));
        assertTrue(new MutableExtras().entries.isEmpty());

        // The initializer keeps the class and the factory unchanged; invoking the factory with any
        // extras returns the prepared model.
        Model made = new Model();
        ViewModelInitializer<Model> initializer = new ViewModelInitializer<>(Model.class,
                (kotlin.jvm.functions.Function1<Extras, Model>) extras -> made);
        assertSame(Model.class, initializer.clazz);
        assertSame(made, initializer.initializer.invoke(copy));
    }

    /**
     * An empty `ViewModel` subclass, used only as the initializer's class.
     */
    static final class Model extends androidx.lifecycle.ViewModel {
    }

    /** A listener may remove itself while the holder's listeners are being notified. */
    @Test
    public void listenerHolder() {
        // The first listener removes itself from `listeners` while the loop is iterating over
        // them, and the iteration carries on. So "once" is recorded only in the first pass, while
        // "always" is recorded in both.
        ListenerHolder holder = new ListenerHolder();
        List<String> calls = new ArrayList<>();
        ChangeListener once = new ChangeListener() {
            @Override
            public void onChanged() {
                calls.add("once");
                holder.listeners.remove(this);
            }
        };
        holder.listeners.add(once);
        holder.listeners.add((ChangeListener) () -> calls.add("always"));
        for (int i = 0; i < 2; i++) {
            for (Object listener : holder.listeners) ((ChangeListener) listener).onChanged();
        }
        assertEquals(Arrays.asList("once", "always", "always"), calls);
    }

    /** Layouts break paragraphs, keep one ellipsized line when asked, and clamp a negative width. */
    @Test
    public void staticLayoutBuilder() throws Exception {
        // Three newline-separated paragraphs at width 200 give three lines, and the requested
        // width is kept.
        TextPaint paint = new TextPaint();
        String text = "first line\nsecond line\nthird line";
        StaticLayout all = new StaticLayoutBuilder(text, paint, 200).build();
        assertEquals(3, all.getLineCount());
        assertEquals(200, all.getWidth());

        // At width 20 with one line allowed and end ellipsis, the text is cut to a single shorter
        // line. Setting `isRtl` also switches the alignment to ALIGN_OPPOSITE.
        StaticLayoutBuilder single = new StaticLayoutBuilder(text, paint, 20);
        single.maxLines = 1;
        single.ellipsize = TextUtils.TruncateAt.END;
        single.isRtl = true;
        StaticLayout line = single.build();
        assertEquals(1, line.getLineCount());
        assertTrue(line.getText().length() < text.length());
        assertEquals(android.text.Layout.Alignment.ALIGN_OPPOSITE, single.alignment);

        // A negative width is built as 0.
        assertEquals(0, new StaticLayoutBuilder(text, paint, -5).build().getWidth());
    }

    /** Thread-context elements are counted, set and restored for none, one and two elements. */
    @Test
    public void threadContext() {
        // The thread-locals start at "a" and "x"; the context elements set them to "b" and "y"
        // while active.
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("a");
        second.set("x");
        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "b");
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(second, "y"));

        // An empty context yields the shared no-elements marker instead of a saved state.
        assertSame(ThreadContextKtKt.NO_THREAD_ELEMENTS, ThreadContextKtKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
        // The counting fold gives 0 for the empty context and returns the element itself for a
        // single element. It gives the count 2 for two elements.
        assertEquals(0, EmptyCoroutineContext.INSTANCE.fold(0, CountElements.INSTANCE));
        assertSame(one, one.fold(0, CountElements.INSTANCE));
        assertEquals(2, two.fold(0, CountElements.INSTANCE));

        // With one element, the old value returned by update is handed back to restore, which puts
        // "a" back.
        Object old = ThreadContextKtKt.updateThreadContext(one, null);
        assertEquals("b", first.get());
        ThreadContextKtKt.restoreThreadContext(one, old);
        assertEquals("a", first.get());

        // With two elements, update returns a `ThreadState` holding both old values, and restore
        // puts back "a" and "x" together.
        Object state = ThreadContextKtKt.updateThreadContext(two, null);
        assertTrue(state instanceof ThreadState);
        assertEquals("b" + "y", first.get() + second.get());
        ThreadContextKtKt.restoreThreadContext(two, state);
        assertEquals("a" + "x", first.get() + second.get());
    }
}
