// Stand-in for a library owner that dispatches a queue handed to it through a handle.
package app.owner;

import app.queue.Queue;

public interface Owner {
    void dispatch(Queue queue);

    final class Handle {
        public final Owner value;

        public Handle(Owner value) {
            this.value = value;
        }
    }
}
