// Stand-in for Google DataTransport's SQLiteEventStore and its Function, as app.billing.BillingCallback uses them; only the members it uses.
package persistence;

import metrics.DroppedEvent;

public abstract class SQLiteEventStore {
    public abstract void recordLogEventDropped(long count, DroppedEvent.Reason reason, String logSource);

    public interface Function {
        Object apply(Object value);
    }
}
