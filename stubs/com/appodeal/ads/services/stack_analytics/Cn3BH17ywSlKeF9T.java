// Stand-in for Firestore's MutationBatchResult (obfuscated, merged into this package by R8) as app.billing.BillingTaskHandler names it; only the members it uses.
package com.appodeal.ads.services.stack_analytics;

public final class Cn3BH17ywSlKeF9T {
    /** batch */
    public final Object ye1Z78nW5ajqCUqWFx8fBQK7PhA;
    /** stream token */
    public final Object AgPTrYVL5H;
    /** doc versions */
    public final Object TuhiO8tUJYvjU7TVa;
    /** mutation results */
    public final Object neQyjwNGWPv0vgvWycTqwTyT2YIh;
    /** commit version */
    public final Object ReG3t07bAm;

    public Cn3BH17ywSlKeF9T(Object batch, Object streamToken, Object docVersions, Object mutationResults, Object commitVersion) {
        this.ye1Z78nW5ajqCUqWFx8fBQK7PhA = batch;
        this.AgPTrYVL5H = streamToken;
        this.TuhiO8tUJYvjU7TVa = docVersions;
        this.neQyjwNGWPv0vgvWycTqwTyT2YIh = mutationResults;
        this.ReG3t07bAm = commitVersion;
    }
}
