// Stand-in for Firestore's AbstractStream and its response observer (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package remote;

public final class BaseStream {
    public abstract static class ResponseObserver implements StreamObserver {
        /** runs work on the stream's queue */
        public final Runner runner;

        protected ResponseObserver(Runner runner) {
            this.runner = runner;
        }

        public abstract void onOpen();
    }

    /** the stream's work queue */
    public interface Runner {
        void run(Runnable task);
    }
}
