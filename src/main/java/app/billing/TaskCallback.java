/*
 * Serves as one callback for several asynchronous completions, where the type code and three
 * untyped slots decide how each slot is cast. With type 2, onComplete takes a created RPC call,
 * attaches client, resource and optional heartbeat, user agent and app id headers, starts the call
 * and requests one message. With any other type, it reads a per-country counter document, writes
 * it back incremented and stores the user's profile. onTaskDone reads an app update check and
 * either shows an update dialog or moves on to the privacy consent check, and invoke runs a
 * Component's three steps in order.
 */
package app.billing;

import rpc.CallHeaders;
import rpc.RpcCall;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.firebase.firestore.DocumentReference;
import com.model.keep.MyAppData;

import component.Component;

import config.AppOptions;

import dispatch.Dispatcher;

import heartbeat.HeartBeatCodes;

import remote.BaseStream;
import remote.ChannelClient;
import remote.ClientMetadataProvider;
import remote.MetadataProvider;
import remote.StreamCallListener;
import remote.StreamObserver;
import remote.StreamOpenTask;

import com.google.firebase.firestore.DocumentSnapshot;

import updatetask.UpdateTask;
import updatetask.UpdateTaskListener;

import kotlin.collections.MapsKt;

import java.util.Date;
import java.util.HashMap;

public final class TaskCallback implements UpdateTaskListener, Dispatcher.Action, OnCompleteListener {
    /**
     * The type selects the branch in onComplete, 2 for the RPC call and anything else for the
     * counter; target, value and extra are cast differently by each entry point, so a mismatched
     * slot throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object value;
    public final Object extra;

    /**
     * Builds the counter callback: the activity supplies the profile fields, the country prefixes
     * the index and the user id names the profile document.
     */
    public TaskCallback(String country, String user, MainActivity activity) {
        this.type = 3;
        this.target = activity;
        this.value = country;
        this.extra = user;
    }

    public TaskCallback(Object target, Object value, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object anyOrNull) {
        // Anything that is not a Component fails the cast; the steps always run as prepare, apply,
        // complete.
        Component component = (Component) anyOrNull;
        component.prepare();
        component.apply();
        component.complete();
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 2:
                // The call has been created: start it with the client headers
                ChannelClient channel = (ChannelClient) target;
                RpcCall[] calls = (RpcCall[]) this.value;
                StreamObserver observer = (StreamObserver) this.extra;
                RpcCall result = (RpcCall) task.getResult();
                // Storing the call in the shared array lets the listener and the request below
                // reach the same call.
                calls[0] = result;
                StreamCallListener listener = new StreamCallListener(channel, observer, calls);
                CallHeaders headers = new CallHeaders();
                // The API client header joins the client language with a fixed fire version and an
                // empty grpc version.
                headers.put(ChannelClient.apiClientHeader,
                        String.format("%s fire/%s grpc/", ChannelClient.clientLanguage, "24.3.1"));
                headers.put(ChannelClient.resourcePrefixHeader, channel.resourcePrefix);
                // The resource prefix is sent under both the resource and the request params
                // headers.
                headers.put(ChannelClient.requestParamsHeader, channel.resourcePrefix);
                MetadataProvider metadataProvider = channel.metadataProvider;
                if (metadataProvider != null) {
                    ClientMetadataProvider provider = (ClientMetadataProvider) metadataProvider;
                    // Heartbeat, user agent and app id headers are added only when both providers
                    // return a value; a heartbeat code of 0 or an empty application id is left
                    // out.
                    if (provider.heartBeatProvider.get() != null && provider.userAgentProvider.get() != null) {
                        int heartBeatCode = HeartBeatCodes.toCode(provider.heartBeatProvider.get().getHeartBeat());
                        if (heartBeatCode != 0) {
                            headers.put(ClientMetadataProvider.heartBeatHeader, Integer.toString(heartBeatCode));
                        }
                        headers.put(ClientMetadataProvider.userAgentHeader, provider.userAgentProvider.get().getUserAgent());
                        AppOptions options = provider.options;
                        if (options != null) {
                            String appId = options.applicationId;
                            if (appId.length() != 0) {
                                headers.put(ClientMetadataProvider.appIdHeader, appId);
                            }
                        }
                    }
                }
                // The call is started with the listener before the stream is opened through the
                // observer's runner and the first message is asked for with request(1).
                result.start(listener, headers);
                BaseStream.ResponseObserver responseObserver = (BaseStream.ResponseObserver) observer;
                responseObserver.runner.run(new StreamOpenTask(responseObserver, 10));
                calls[0].request(1);
                return;
            default:
                // Reserves the next id for the country, then writes the user's profile
                String country = (String) this.value;
                String userId = (String) this.extra;
                MainActivity activity = (MainActivity) target;
                // When the read fails, neither the counter nor the profile is written.
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                    // With no counter document the id starts at 0; an existing last_id of 4 gives
                    // 5, which is both written back and used in the index, so country "fr" gives
                    // "fr_5".
                    long lastId = 0L;
                    if (snapshot.exists()) {
                        lastId = snapshot.getLong("last_id") + 1L;
                    }
                    HashMap counter = new HashMap();
                    counter.put("last_id", lastId);
                    // Rebuilds a reference to the snapshot's own document so the counter is
                    // overwritten in place.
                    new DocumentReference(snapshot.key, snapshot.firestore).set(counter);
                    String index = country + "_" + lastId;
                    DocumentReference profile = MyApplication.instance.firestore.collection("profiles").document(userId);
                    HashMap profileData = MapsKt.hashMapOf(new kotlin.Pair("_index", index));
                    profileData.put("_timestamp", new Date());
                    profileData.put("name", activity.appData.getUserName());
                    profileData.put("age", activity.appData.getUserAge());
                    profileData.put("bio", activity.appData.getUserBio());
                    // Any gender other than MALE, including none, is stored as f.
                    profileData.put("gender", MyAppData.Gender.MALE.equals(activity.appData.getUserGender()) ? "m" : "f");
                    profileData.put("country", country);
                    profile.set(profileData);
                }
                return;
        }
    }

    @Override
    public final void onTaskDone(UpdateTask task) {
        // This entry point reads target, value and extra as activity, version code and update
        // manager whatever the type.
        MainActivity activity = (MainActivity) this.target;
        Long versionCode = (Long) this.value;
        AppUpdateManager updateManager = (AppUpdateManager) this.extra;
        if (task.isSuccessful()) {
            // Availability 2: an update can be installed
            if (((AppUpdateInfo) task.getResult()).availability == 2) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) task.getResult();
                // Only when an install intent exists for default options does the user get a
                // non-cancelable dialog whose button goes to UpdateClickListener; returning here
                // skips the privacy consent check.
                if (appUpdateInfo.intentFor(AppUpdateOptions.create()) != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.update_info);
                    String message = activity.getString(R.string.update_text, versionCode);
                    builder.setMessage(message);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.upd_now, new UpdateClickListener(activity, updateManager, task));
                    builder.create().show();
                    return;
                }
            }
        } else {
            Exception exception;
            // The exception is read under the task's lock, and only a non-null one is logged under
            // the APP_UPDATE tag.
            synchronized (task.lock) {
                exception = task.exception;
            }
            if (exception != null) {
                Throwable error;
                synchronized (task.lock) {
                    error = task.exception;
                }
                Log.e("APP_UPDATE", String.valueOf(error.getMessage()));
            }
        }
        // Reached when the check failed, no update is available or no install intent exists.
        activity.checkPrivacyConsent();
    }
}
