package app.firestore;

import app.concurrent.ResultHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Hands the "last_id" of a profile counter document to the holder, or the default when the read
 * failed or the field is missing.
 */
public final class ProfileIdListener implements OnCompleteListener<DocumentSnapshot> {
    public final ResultHolder<Long> holder;
    public final long defaultValue;

    public ProfileIdListener(ResultHolder<Long> holder, long defaultValue) {
        this.holder = holder;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        Long lastId = task.isSuccessful() ? task.getResult().getLong("last_id") : null;
        holder.setResult(lastId != null ? lastId : defaultValue);
    }
}
