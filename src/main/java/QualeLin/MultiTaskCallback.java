/*
 * One class serves as several small callbacks. The kind field and the types that target and
 * argument are cast to decide what each instance does. As a Continuation it either removes a
 * pending key from a RequestCache (kind 5) or records a Remote Config fetch outcome. As a
 * CriticalTask it either asks billing whether a context is premium (kind 1) or reports each map
 * entry as a dropped event. The listener and Observer methods bind items, connect a client or show
 * the coin count, casting their fields without checking kind.
 */
package QualeLin;

import android.util.SparseArray;
import android.widget.TextView;

import com.MyApplication;
import com.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.model.keep.MyAppData;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultiTaskCallback implements androidx.lifecycle.Observer, guard.LockGuard.CriticalTask, listeners.ListenerSet.Event, listeners.ListenerSet.IterationFinishedEvent, Continuation {
    /**
     * Only then and computeResult branch on this value. In then, any value other than 5 takes the
     * default branch; in computeResult, any value other than 1 does.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Every key in flags must have an item in the holder, or requireNonNull throws before the
     * client is told.
     */
    @Override
    public final void invoke(Object obj, listeners.FlagSet flags) {
        media.SparseHolder sparseHolder = (media.SparseHolder) this.target;
        media.Client client = (media.Client) obj;
        SparseArray<media.Client.Item> sparseArray = sparseHolder.items;
        // The copy is sized to the flag count and filled in flag order. The client is then told
        // only through onItemsBound, which takes no arguments.
        SparseArray sparseArray2 = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int keyAt = flags.keyAt(i);
            media.Client.Item item = sparseArray.get(keyAt);
            Objects.requireNonNull(item);
            sparseArray2.append(keyAt, item);
        }
        client.onItemsBound();
    }

    public MultiTaskCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 5:
                requests.RequestCache requestCache = (requests.RequestCache) this.target;
                String key = (String) this.argument;
                synchronized (requestCache) {
                    // The key is removed while holding the cache's monitor, so this step is
                    // serialized with any other code that synchronizes on the same cache. The task
                    // is returned unchanged.
                    requestCache.pending.remove(key);
                }
                break;
            default:
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target;
                Date date = (Date) this.argument;
                // Calling getClass() makes a null target throw NullPointerException here, before
                // the task result is read.
                handler.getClass();
                // Status codes written are -1 on success together with the fetch time, 2 for a
                // ThrottledException, and 1 for any other exception. A failed task whose exception
                // is null writes nothing.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = handler.frcMetadata;
                    // Holding frcInfoLock keeps these writes from interleaving with other code
                    // that takes the same lock.
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof errors.ThrottledException) {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata2 = handler.frcMetadata;
                            synchronized (metadata2.frcInfoLock) {
                                metadata2.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata3 = handler.frcMetadata;
                            synchronized (metadata3.frcInfoLock) {
                                metadata3.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                break;
        }
        return task;
    }

    @Override
    public final void invoke(Object obj) {
        ((media.Client) obj).connect();
    }

    @Override
    public final void onChanged(Object obj) {
        TextView textView = (TextView) this.argument;
        MyAppData myAppData = (MyAppData) obj;
        // The premium flag comes from the main activity, not from the observed data. Premium users
        // see a fixed message in place of a number.
        if (MyApplication.instance.mainActivity.isPremium) {
            textView.setText(R.string.msg_premium);
        } else {
            textView.setText(String.valueOf(myAppData.getCoins()));
        }
    }

    @Override
    public final Object computeResult() {
        switch (this.kind) {
            case 1:
                upload.LogUploader uploader = (upload.LogUploader) this.target;
                contexts.RequestContext context = (contexts.RequestContext) this.argument;
                // With kind 1, billing's premium answer for the given context becomes the result.
                return uploader.billing.isPremium(context);
            default:
                upload.LogUploader uploader2 = (upload.LogUploader) this.target;
                Map map = (Map) this.argument;
                // As above, getClass() makes a null uploader throw before the map is read.
                uploader2.getClass();
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Each entry must map a String key to an Integer count, or the casts throw.
                    // Every entry is reported to the callback as a failure with reason
                    // INVALID_PAYLOD, and the result is null.
                    uploader2.callback.onFailure(((Integer) entry.getValue()).intValue(), metrics.DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }
}
