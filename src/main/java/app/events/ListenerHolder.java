/*
 * Holds a thread-safe set of listeners plus a Context whose writes are visible across threads.
 */
package app.events;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;
}
