// Stand-in for Firestore's LocalDocumentsResult (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package GofQg8AjCik3rW;

import waxEBuqvyTXwK3w5PFvytvs.RhISGG1m9HV;
import waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u;

import java.util.Collection;
import java.util.Map;

public final class BB5MhaU4zwil4ndlCZK2gWbR {
    public final int ye1Z78nW5ajqCUqWFx8fBQK7PhA;
    public final Collection<Map.Entry<oxi3kmFbrw2u, RhISGG1m9HV>> ReG3t07bAm;

    private BB5MhaU4zwil4ndlCZK2gWbR(int batchId, Collection<Map.Entry<oxi3kmFbrw2u, RhISGG1m9HV>> documents) {
        this.ye1Z78nW5ajqCUqWFx8fBQK7PhA = batchId;
        this.ReG3t07bAm = documents;
    }

    public static BB5MhaU4zwil4ndlCZK2gWbR ye1Z78nW5ajqCUqWFx8fBQK7PhA(int batchId, Collection<Map.Entry<oxi3kmFbrw2u, RhISGG1m9HV>> documents) {
        return new BB5MhaU4zwil4ndlCZK2gWbR(batchId, documents);
    }
}
