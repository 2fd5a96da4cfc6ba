// Stand-in for Firestore's AsyncEventListener delivery lambda: kind 1 hands the event to the listener unless muted.
package app.remote;

import app.event.Event;

public final class Task implements Runnable {
    public final BaseFragment fragment;
    public final Event event;
    public final int kind;

    public Task(BaseFragment fragment, Event event, int kind) {
        this.fragment = fragment;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.muted) {
            fragment.listener.accept(event);
        }
    }
}
