// Stand-in for a library channel whose worker hands a queue back to its owner for processing.
package app.channel;

import app.queue.Queue;

public interface Channel {
    void process(Queue queue);

    final class Worker {
        public final Channel owner;

        public Worker(Channel owner) {
            this.owner = owner;
        }
    }
}
