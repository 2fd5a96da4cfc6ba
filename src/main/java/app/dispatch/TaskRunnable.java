/*
 * Runs one of several unrelated small actions, chosen by the kind code given at construction, with
 * target and payload cast to the types that kind expects. A caller packs the object to act on and
 * its argument into a single Runnable, so the work can be handed to an executor, a handler or an
 * animation callback and run later. The three fields are final and set once, and run keeps no
 * state of its own between calls. A kind paired with objects of the wrong type fails with a
 * ClassCastException when its case casts them.
 */
package app.dispatch;

import app.store.Entry;
import app.store.TargetState;
import app.store.Change;
import app.store.KeyReference;

import app.concurrent.Guard;
import app.concurrent.Limiter;

import QualeLin.RatingFragment;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.owner.Owner;

import app.event.Event;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.appodeal.ads.utils.Log;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.remote.BaseFragment;
import app.remote.Reachability;
import app.remote.RemoteStore;
import app.remote.Stream;
import app.remote.Task;

import java.util.Iterator;
import java.util.List;

import app.perf.PerfStore;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;

import app.billing.BillingHolder;
import app.billing.CallbackDispatcher;
import app.billing.BillingCallback;
import app.channel.Channel;
import com.model.keep.SearchResponse.SearchUser;
import QualeLin.ImageLoader;
import app.db.RoundedCornersTransformation;
import app.items.Item;
import app.pool.Pool;
import app.queue.Queue;
import app.strictmode.Policy;
import app.strictmode.Violation;
import app.time.Timer;
import app.tracking.Tracker;
import app.transforms.BorderTransform;
import collect.PersistentSet;
import refs.ReferenceIndex;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 9 and 11 to 15 have their own cases, and any other value
     * reaches the default tracker case.
     */
    public final int kind;
    /**
     * Object the action works on, cast per kind: for example a Context for kind 2 or a RemoteStore
     * for kind 12.
     */
    public final Object target;
    /**
     * Argument for the action, such as the message text for kind 2 or the list of changes for kind
     * 8.
     */
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so no case falls through into the next.
        switch (kind) {
            case 0: {
                SplashViewProvider provider = (SplashViewProvider) target;
                Listener listener = (Listener) payload;
                // Fails fast, naming the parameter in the message, if either object is null.
                Intrinsics.checkNotNull(provider, "$splashScreenViewProvider");
                Intrinsics.checkNotNull(listener, "$finalListener");
                // Raises the splash view above its sibling views, then stores the provider on the
                // MainActivity held by the listener so the activity can reach it later.
                provider.splashView.getView().bringToFront();
                ((MainActivity) ((BillingHolder) listener).target).splashViewProvider = provider;
                return;
            }
            case 1: {
                Policy.Rule rule = (Policy.Rule) target;
                Violation violation = (Violation) payload;
                Intrinsics.checkNotNull(rule, "$policy");
                Intrinsics.checkNotNull(violation, "$violation");
                // The violation is rethrown.
                throw violation;
            }
            case 2: {
                Context context = (Context) target;
                String message = (String) payload;
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                // Logs the same text under the SDK tag, so each toast shown also leaves a log
                // entry.
                Log.log("SDK", "Show Toast", message);
                return;
            }
            case 3: {
                RatingFragment ratingFragment = (RatingFragment) target;
                SearchUser searchUser = (SearchUser) payload;
                try {
                    // Loads the user's photo with the main activity as the Picasso context, not
                    // the fragment's own context.
                    RequestCreator requestCreator = Picasso.with(MyApplication.instance.mainActivity).load(searchUser.getPhoto());
                    // The same placeholder drawable is used while loading and when the load fails.
                    requestCreator.error(ImageLoader.getPlaceholder(MyApplication.instance.mainActivity, 7));
                    requestCreator.placeholder(ImageLoader.getPlaceholder(MyApplication.instance.mainActivity, 7));
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    // Two transformations are applied to the loaded image: a border built with the
                    // fragment's context and a width of 20, then rounded corners.
                    requestCreator.transform(new BorderTransform(ratingFragment.getContext(), 20));
                    requestCreator.transform(new RoundedCornersTransformation(7));
                    requestCreator.into(ratingFragment.avatarView, null);

                    // The avatar fades in over 700 ms, and a CallbackDispatcher with code 2 runs
                    // when the animation ends.
                    YoYo.with(Techniques.FadeIn).duration(700L)
                            .onEnd(new CallbackDispatcher(ratingFragment, 2)).playOn(ratingFragment.avatarView);
                    ratingFragment.statusText.setText(R.string.rating_label_rateus5stars);
                    // A zero-length fade-out hides the text before it is made visible. The
                    // slide-in then starts from a hidden state instead of showing the text at once.
                    YoYo.with(Techniques.FadeOut).duration(0L).playOn(ratingFragment.statusText);
                    ratingFragment.statusText.setVisibility(View.VISIBLE);
                    // The label slides up over 700 ms, at the same time as the avatar fade; a
                    // BillingCallback with code 3 runs at its end.
                    YoYo.with(Techniques.SlideInUp).duration(700L)
                            .onEnd(new BillingCallback(ratingFragment, 3)).playOn(ratingFragment.statusText);
                    return;
                } catch (Exception e) {
                    // Failures while loading the image or animating are ignored.
                    return;
                }
            }
            case 4: {
                Channel.Worker worker = (Channel.Worker) target;
                Queue queue = (Queue) payload;
                // Empty block: only acquires and releases the queue's monitor.
                synchronized (queue) {
                }
                // Processing happens outside the monitor, so the queue is not locked while the
                // channel works on it.
                Channel owner = worker.owner;
                owner.process(queue);
                return;
            }
            case 5: {
                Pool.Entry entry = (Pool.Entry) target;
                ((Pool) payload).remove(entry.key, entry.value);
                return;
            }
            case 6: {
                Owner.Handle handle = (Owner.Handle) target;
                Queue queue = (Queue) payload;
                Owner owner = handle.value;
                // Hands the whole queue to the owner object held by the handle.
                owner.dispatch(queue);
                return;
            }
            case 7: {
                FragmentActivity activity = (FragmentActivity) target;
                Runnable runnable = (Runnable) payload;
                // Looks for the existing observer fragment by its tag, so repeated calls reuse one
                // fragment per activity.
                lookup.Lifecycle.Observer fragment = (lookup.Lifecycle.Observer) lookup.Lifecycle.findOrCreate("FirestoreOnStopObserverSupportFragment", activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), lookup.Lifecycle.Observer.class);
                // A fragment that is being removed is treated as absent, because callbacks added
                // to it would not run.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new lookup.Lifecycle.Observer();
                    final androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                    // Adds the fragment with no container view, so it only observes the activity's
                    // lifecycle.
                    transaction.doAddOp(0, fragment, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.commit();
                    final FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                    // Runs the pending commit at once, so the new fragment is attached before this
                    // method returns and the callback is added.
                    supportFragmentManager2.execPendingActions(true);
                    supportFragmentManager2.forcePostponedTransactions();
                }
                lookup.Lifecycle.CallbackList listeners = fragment.listeners;
                // Adds the callback while holding the list's lock, since the fragment may read the
                // same list from another call.
                synchronized (listeners) {
                    listeners.callbacks.add(runnable);
                }
                return;
            }
            case 8: {
                TargetState targetState = (TargetState) target;
                List list = (List) payload;
                // Applies each change in list order: first its added keys, then its removed keys,
                // then the optional snapshot-version update.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Change change = (Change) it2.next();
                    int targetId = change.targetId;
                    ReferenceIndex references = targetState.references;
                    PersistentSet<DocumentKey> addedKeys = change.addedKeys;
                    Iterator it3 = addedKeys.iterator();
                    while (it3.hasNext()) {
                        DocumentKey key = (DocumentKey) it3.next();
                        KeyReference reference = new KeyReference(targetId, key);
                        // Each added key is recorded as a (targetId, key) reference in both sets of
                        // the references. The sets are replaced by the values returned from
                        // insert().
                        references.byKey = references.byKey.insert(reference);
                        references.byGroup = references.byGroup.insert(reference);
                    }
                    PersistentSet<DocumentKey> removedKeys = change.removedKeys;
                    Iterator it = removedKeys.iterator();
                    while (it.hasNext()) {
                        DocumentKey key2 = (DocumentKey) it.next();
                        // Removed keys are passed to the store's index removal first, and only
                        // then dropped from both reference sets.
                        targetState.store.removeIndex().into(key2);
                    }
                    // Dropped from the same two sets that the added keys were inserted into, using
                    // an equal (targetId, key) reference.
                    ReferenceIndex references2 = targetState.references;
                    Iterator it4 = removedKeys.iterator();
                    while (it4.hasNext()) {
                        DocumentKey key3 = (DocumentKey) it4.next();
                        KeyReference reference2 = new KeyReference(targetId, key3);
                        references2.byKey = references2.byKey.remove(reference2);
                        references2.byGroup = references2.byGroup.remove(reference2);
                    }
                    // Runs only when the change's flag is false; a target id missing from entries
                    // then fails the hard assertion.
                    if (!change.isLimboFree) {
                        Entry entry = targetState.entries.get(targetId);
                        AppUtils.hardAssert(entry != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        SnapshotVersion snapshotVersion = entry.snapshotVersion;
                        // Copies every field of the entry except the fifth and sixth, which both
                        // receive the entry's current snapshot version.
                        Entry updated = new Entry(entry.targetId, entry.purpose, entry.resumeToken, entry.readTime, snapshotVersion, snapshotVersion, entry.extra);
                        targetState.entries.put(targetId, updated);
                    }
                }
                return;
            }
            case 9: {
                Stream.Listener listener = (Stream.Listener) target;
                // Logs at level 1 with the outer object's class name and its identity hash in hex,
                // then forwards the message to that object.
                AppUtils.log(1, listener.outer.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(listener.outer), payload);
                listener.outer.onMessage(payload);
                return;
            }
            case 11: {
                BaseFragment fragment = (BaseFragment) target;
                Event event = (Event) payload;
                // Posts the event to the fragment's executor as a Task with code 1 instead of
                // handling it on this thread.
                fragment.executor.execute(new Task(fragment, event, 1));
                return;
            }
            case 12: {
                RemoteStore remoteStore = (RemoteStore) target;
                Reachability.State state = (Reachability.State) payload;
                // Nothing happens when the new state already matches the network status: REACHABLE
                // while ONLINE, or UNREACHABLE while OFFLINE. REACHABLE while OFFLINE, for
                // example, restarts the streams, but only if they are active.
                if (!state.equals(Reachability.State.REACHABLE) || !remoteStore.network.status.equals(lookup.Connection.ONLINE)) {
                    if (!state.equals(Reachability.State.UNREACHABLE) || !remoteStore.network.status.equals(lookup.Connection.OFFLINE)) {
                        if (remoteStore.streamsActive) {
                            AppUtils.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                            remoteStore.restartStreams();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                Limiter limiter = (Limiter) target;
                Runnable runnable = (Runnable) payload;
                // Releases the permit after the task has finished, so the limiter's count covers
                // the task's whole run.
                runnable.run();
                limiter.semaphore.release();
                return;
            }
            case 14: {
                Guard guard = (Guard) target;
                Runnable runnable = (Runnable) payload;
                // As with the limiter case, the guard's permit is given back after the task
                // returns.
                runnable.run();
                guard.semaphore.release();
                return;
            }
            case 15: {
                PerfStore perfStore = (PerfStore) target;
                Context context = (Context) payload;
                // Preferences are created at most once. A null context leaves prefs null, so a
                // later run can still set them.
                if (perfStore.prefs == null && context != null) {
                    perfStore.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;
            }
            default: {
                Tracker tracker = (Tracker) target;
                Timer timer = (Timer) payload;
                // Adds the item the tracker finds for this timer to its items list; when find
                // returns null, nothing is added.
                Item item = tracker.find(timer);
                if (item != null) {
                    tracker.items.add(item);
                    return;
                }
                return;
            }
        }
    }
}
