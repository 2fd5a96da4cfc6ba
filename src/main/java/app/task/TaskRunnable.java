/*
 * Runs one of several unrelated jobs chosen by an integer kind, so one Runnable class can be
 * posted for each of them. The constructor stores the kind with two untyped objects, and run()
 * casts them to the types that branch expects. The branches cancel a slow future, hand an event
 * value to a receiver, POST JSON over HTTP, drain an extraction task source, forward an asset pack
 * state, deliver an intent, or report a task state change. Instances share no state; the
 * extraction branch relies on a flag held by the loop object itself.
 */
package app.task;

import core.BaseDialog;
import core.ExtractTask;
import core.ExtractionException;
import core.ExtractionTask;
import core.IntentForwarder;
import core.MergeTask;
import core.PackService;
import core.PatchTask;
import core.SettingsReader;
import core.StateNotifier;
import core.StateUpdateTask;
import core.TaskCallback;
import core.VerifyTask;
import core.WriteTask;

import settings.IndexTree;

import android.content.Intent;
import android.os.Bundle;

import com.appodeal.ads.StreamUtils;
import com.appodeal.ads.utils.Log;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 through 5 have their own case, and any other value, such as 6
     * or -1, falls to the state-report default.
     */
    public final int kind;
    /**
     * First input of the branch, cast inside run() to that branch's type; if it does not match
     * kind, run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input of the branch; for kind 0 it may be null, and then no timeout callback runs.
     */
    public final Object argument;

    @Override
    public void run() {
        switch (kind) {
            case 0 -> { // cancel a future that is still running and run the timeout callback
                Future<?> future = (Future<?>) target;
                Runnable onTimeout = (Runnable) argument;
                // Only a future still pending is cancelled, so a task that finished just before
                // this check keeps its result and triggers no callback.
                if (!future.isDone() && !future.isCancelled()) {
                    // Passing true lets the cancel interrupt the thread running the future.
                    future.cancel(true);
                    zzb.zzo("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
            case 1 -> { // hand the event's value to the receiver
                EventReceiver receiver = (EventReceiver) target;
                EventHolder event = (EventHolder) argument;
                receiver.onEvent(event.value);
            }
            case 2 -> { // POST the JSON payload to the URL
                String jsonPayload = (String) target;
                String urlString = (String) argument;
                HttpURLConnection conn = null;
                try {
                    // The connection is wrapped by the Firebase performance library so the request
                    // is measured; the cast assumes an http or https URL.
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
                    // Both timeouts are 20000 ms, so connecting and reading each get 20 seconds.
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                    // The body is encoded as UTF-8 to match the charset declared in the
                    // Content-Type header.
                    os.write(jsonPayload.getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    os.close();
                    // Reading the response completes the exchange; the body is discarded, and an
                    // error status surfaces as an IOException that the catch below logs.
                    StreamUtils.readToString(conn.getInputStream());
                } catch (Exception e) {
                    // Any failure, including a malformed URL, is logged and swallowed, so the
                    // caller gets no signal that the POST failed.
                    Log.log(e);
                } finally {
                    // conn stays null only if opening the connection failed, so disconnect runs
                    // whenever a connection object exists.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
            case 3 -> { // run the extractor loop when the settings allow it
                PackService service = (PackService) target;
                Bundle data = (Bundle) argument;
                SettingsReader settingsReader = service.settingsReader;
                // getClass() acts as a null check: a missing reader throws NullPointerException
                // here instead of inside the read.
                settingsReader.getClass();
                // The result is unboxed, so the reader must return a Boolean for this tree.
                boolean isEnabled = (boolean) settingsReader.read(new IndexTree(settingsReader, data));
                if (isEnabled) {
                    BaseDialog baseDialog = service.extractorLoop;
                    baseDialog.getClass();
                    com.appodeal.ads.modules.libs.network.httpclients.verification.Logger logger = BaseDialog.logger;
                    logger.info("Run extractor loop");
                    // The atomic flag allows only one loop at a time; a caller that finds it
                    // already set returns at once and leaves the running loop to drain the source.
                    if (!baseDialog.looping.compareAndSet(false, true)) {
                        logger.debug("runLoop already looping; return");
                        return;
                    }
                    while (true) {
                        ExtractionTask task = null;
                        try {
                            task = baseDialog.taskSource.nextTask();
                        } catch (ExtractionException e) {
                            BaseDialog.logger.error("Error while getting next extraction task: %s", e.getMessage());
                            int taskId = e.taskId;
                            // A negative task id means the error is not tied to a task, so nothing
                            // is reported for it.
                            if (taskId >= 0) {
                                ((TaskCallback) baseDialog.callbackProvider.get()).reportFailure(taskId);
                                baseDialog.handleFailure(e, taskId);
                            }
                        }
                        if (task == null) {
                            break;
                        }
                        try {
                            // Each task goes to the handler for its concrete type; an unknown type
                            // is only logged, and the loop moves on.
                            if (task instanceof WriteTask) {
                                baseDialog.writeHandler.write((WriteTask) task);
                            } else if (task instanceof MergeTask) {
                                baseDialog.mergeHandler.merge((MergeTask) task);
                            } else if (task instanceof VerifyTask) {
                                baseDialog.verifyHandler.verify((VerifyTask) task);
                            } else if (task instanceof ExtractTask) {
                                baseDialog.extractHandler.extract((ExtractTask) task);
                            } else if (task instanceof PatchTask) {
                                baseDialog.patchHandler.patch((PatchTask) task);
                            } else if (task instanceof StateUpdateTask) {
                                baseDialog.stateUpdateHandler.update((StateUpdateTask) task);
                            } else {
                                BaseDialog.logger.error("Unknown task type: %s", task.getClass().getName());
                            }
                        } catch (Exception e) {
                            // A handler failure marks only that task as failed, and the loop
                            // continues with the next one.
                            BaseDialog.logger.error("Error during extraction task: %s", e.getMessage());
                            ((TaskCallback) baseDialog.callbackProvider.get()).reportFailure(task.taskId);
                            baseDialog.handleFailure(e, task.taskId);
                        }
                    }
                    // The flag is cleared once the source returns no task, so a later call can
                    // start a new loop.
                    baseDialog.looping.set(false);
                }
            }
            case 4 -> // pass the asset pack state on
                ((PackService) target).dispatchState((AssetPackState) argument);
            case 5 -> { // deliver the intent to the forwarder's handler
                IntentForwarder forwarder = (IntentForwarder) target;
                Intent intent = (Intent) argument;
                forwarder.intentHandler.deliver(forwarder.owner, intent);
            }
            default -> { // report the task's state to the notifier's listener
                StateNotifier notifier = (StateNotifier) target;
                StateUpdateTask completion = (StateUpdateTask) argument;
                // Only the task's name, state and detail are passed on, not the task object
                // itself.
                notifier.listener.onStateChanged(completion.name, completion.state, completion.detail);
            }
        }
    }

    /**
     * Nothing is checked here; kind and the types of target and argument are checked only when
     * run() casts them.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
