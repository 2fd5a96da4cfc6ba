// Stand-in for Google DataTransport's uploader: the backend check and the client-metrics store it reports to and resets.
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
