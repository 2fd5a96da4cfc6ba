// Stand-in for Firestore's AsyncQueue (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses. Runs each task at once.
package store.core;

public final class WorkQueue {
    public final Object lock = new Object();

    public void enqueue(Runnable task) {
        synchronized (lock) {
            task.run();
        }
    }
}
