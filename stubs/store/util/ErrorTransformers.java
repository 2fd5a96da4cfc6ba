// Stand-in for Firestore's Util.voidErrorTransformer (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
// Ends in null on success, passes the failure on.
package store.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ErrorTransformers {
    public static final Continuation VOID = new Continuation() {
        @Override
        public Object then(Task task) throws Exception {
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            return null;
        }
    };
}
