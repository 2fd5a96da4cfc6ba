// Stand-in for App Check's token result (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package dDKDUQtHaFG6uiak7hvOTTYI;

public interface AOSdH0cI7D07C {
    /** error, or null */
    Exception ye1Z78nW5ajqCUqWFx8fBQK7PhA();

    /** token */
    String ReG3t07bAm();
}
