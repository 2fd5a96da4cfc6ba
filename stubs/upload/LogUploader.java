// Stand-in for Google DataTransport's uploader: the check it asks and the callback it reports dropped events to and resets client metrics through.
package upload;

import contexts.RequestContext;
import metrics.DroppedEvent;

public final class LogUploader {
    public Billing billing;
    public Callback callback;

    public interface Billing {
        boolean isPremium(RequestContext context);
    }

    public interface Callback {
        void onFailure(int count, DroppedEvent.Reason reason, String name);

        void resetClientMetrics();
    }
}
