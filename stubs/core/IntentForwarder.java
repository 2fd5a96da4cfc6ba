// Stand-in for a library lambda that forwards an intent to its handler for an owner.
package core;

import android.content.Intent;

public final class IntentForwarder {
    public final IntentHandler intentHandler;
    public final Object owner;

    public IntentForwarder(IntentHandler intentHandler, Object owner) {
        this.intentHandler = intentHandler;
        this.owner = owner;
    }

    public interface IntentHandler {
        void deliver(Object owner, Intent intent);
    }
}
