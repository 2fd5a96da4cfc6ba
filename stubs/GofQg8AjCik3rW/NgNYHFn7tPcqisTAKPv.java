// Stand-in for Firestore's IndexBackfiller (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package GofQg8AjCik3rW;

import java.util.function.Supplier;

public final class NgNYHFn7tPcqisTAKPv {
    public final Supplier<Z6YYWuzDWeLH7rzofSHYnoiTfGqa> neQyjwNGWPv0vgvWycTqwTyT2YIh;
    public final Supplier<RhISGG1m9HV> AgPTrYVL5H;
    /** documents to backfill per run */
    public final int TuhiO8tUJYvjU7TVa;

    public NgNYHFn7tPcqisTAKPv(Supplier<Z6YYWuzDWeLH7rzofSHYnoiTfGqa> indexManager, Supplier<RhISGG1m9HV> localDocuments, int maxDocuments) {
        this.neQyjwNGWPv0vgvWycTqwTyT2YIh = indexManager;
        this.AgPTrYVL5H = localDocuments;
        this.TuhiO8tUJYvjU7TVa = maxDocuments;
    }
}
