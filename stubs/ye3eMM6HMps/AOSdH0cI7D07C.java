// Stand-in for Crashlytics' native component (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package ye3eMM6HMps;

public interface AOSdH0cI7D07C {
}
