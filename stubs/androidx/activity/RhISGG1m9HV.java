// Stand-in for an R8-merged lambda (not androidx API) as app.billing.TaskCallback names it; only the members it uses.: kind 10 tells a stream observer that its call is open.
package androidx.activity;

import remote.BaseStream;

public final class RhISGG1m9HV implements Runnable {
    private final Object target;
    private final int kind;

    public RhISGG1m9HV(Object target, int kind) {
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
