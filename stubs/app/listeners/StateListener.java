// Stand-in for a library state listener (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.listeners;

public interface StateListener {
    void onStarted();

    void onUpdated();

    void onFinished();

    void onReleased();
}
