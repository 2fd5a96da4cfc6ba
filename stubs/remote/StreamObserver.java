// Stand-in for Firestore's stream observer (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package remote;

public interface StreamObserver {
}
