// Stand-in for a library dispatcher: the handler that takes each (message, callback), and the action type it runs.
package dispatch;

import core.Callback;
import core.Message;

public final class Dispatcher {
    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Message message, Callback callback);
    }

    public interface Action {
        void invoke(Object value);
    }
}
