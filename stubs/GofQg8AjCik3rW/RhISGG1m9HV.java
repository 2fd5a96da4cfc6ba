// Stand-in for Firestore's LocalDocumentsView (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package GofQg8AjCik3rW;

import BtYN2XBxmMk0Ms2PaEgrSGuiSu.UrZL52nw8UpN39;

import waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc;
import waxEBuqvyTXwK3w5PFvytvs.nZwrxNvZRb1X8N4IsH1pKoTHY5;
import waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class RhISGG1m9HV {
    public final RemoteDocuments ye1Z78nW5ajqCUqWFx8fBQK7PhA;
    public final Overlays neQyjwNGWPv0vgvWycTqwTyT2YIh;

    protected RhISGG1m9HV(RemoteDocuments remoteDocuments, Overlays overlays) {
        this.ye1Z78nW5ajqCUqWFx8fBQK7PhA = remoteDocuments;
        this.neQyjwNGWPv0vgvWycTqwTyT2YIh = overlays;
    }

    /** populateOverlays */
    public abstract void aK3APsa8lX7uNbMKyHUlBBc9m(Map overlays, Set<oxi3kmFbrw2u> keys);

    /** computeViews */
    public abstract Collection<Map.Entry<oxi3kmFbrw2u, waxEBuqvyTXwK3w5PFvytvs.RhISGG1m9HV>> ye1Z78nW5ajqCUqWFx8fBQK7PhA(
            Map<oxi3kmFbrw2u, nZwrxNvZRb1X8N4IsH1pKoTHY5> documents, Map overlays, Set<oxi3kmFbrw2u> existenceStateChanged);

    public interface RemoteDocuments {
        /** getAll(collectionGroup, offset, limit) */
        Map<oxi3kmFbrw2u, nZwrxNvZRb1X8N4IsH1pKoTHY5> K86mLfzoA3DnPEkn(String collectionGroup, HAMdSK6bSU0f8dJc offset, int limit);

        /** get(key) */
        nZwrxNvZRb1X8N4IsH1pKoTHY5 TuhiO8tUJYvjU7TVa(oxi3kmFbrw2u key);
    }

    public interface Overlays {
        /** getOverlays(collectionGroup, sinceBatchId, count) */
        Map<oxi3kmFbrw2u, UrZL52nw8UpN39> ReG3t07bAm(int sinceBatchId, int count, String collectionGroup);
    }
}
