// Stand-in for Firestore's direct executor (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
package store.util;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
