// Stand-in for Firestore's PatchMutation, as app.billing.BillingCallback checks for it.
package app.mutation;

public interface PatchMutation {
}
