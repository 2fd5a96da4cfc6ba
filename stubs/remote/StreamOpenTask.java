// Stand-in for the task Firestore's stream (library internals) runs on its queue once a call has started, as app.billing.TaskCallback uses it; only the members it uses: kind 10 tells a stream observer that its call is open.
package remote;

public final class StreamOpenTask implements Runnable {
    private final Object target;
    private final int kind;

    public StreamOpenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((BaseStream.ResponseObserver) target).onOpen();
        }
    }
}
