// Stand-in for Firestore's IndexManager (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package GofQg8AjCik3rW;

import waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc;
import waxEBuqvyTXwK3w5PFvytvs.RhISGG1m9HV;
import waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u;

import java.util.Collection;
import java.util.Map;

public interface Z6YYWuzDWeLH7rzofSHYnoiTfGqa {
    /** next collection group to backfill */
    String ye1Z78nW5ajqCUqWFx8fBQK7PhA();

    /** min offset of the group */
    HAMdSK6bSU0f8dJc AgPTrYVL5H(String collectionGroup);

    /** updateIndexEntries */
    void neQyjwNGWPv0vgvWycTqwTyT2YIh(Collection<Map.Entry<oxi3kmFbrw2u, RhISGG1m9HV>> documents);

    /** updateCollectionGroup */
    void TuhiO8tUJYvjU7TVa(String collectionGroup, HAMdSK6bSU0f8dJc offset);
}
