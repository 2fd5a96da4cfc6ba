// Stand-in for a library state listener (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.listeners;

public interface StateListener {
    void onStarted();

    void onUpdated();

    void onFinished();

    void onReleased();
}
