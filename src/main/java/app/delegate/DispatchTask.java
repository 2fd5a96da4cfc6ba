/*
 * Bundles a dispatcher, callback and message into a Runnable, so that whichever thread runs it
 * hands the message to the dispatcher's handler.
 */
package app.delegate;

import core.Callback;
import core.Message;
import dispatch.Dispatcher;

public final class DispatchTask implements Runnable
{
    public final Dispatcher dispatcher;

    public final Callback callback;

    public final Message message;

    public DispatchTask(Dispatcher dispatcher, Callback callback, Message message)
    {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run()
    {
        // The handler is read at run time, not at construction.
        dispatcher.handler.handle(message, callback);
    }
}
