// Stand-in for Firestore's IndexOffset (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public final class HAMdSK6bSU0f8dJc implements Comparable<HAMdSK6bSU0f8dJc> {
    public final ewRKDGgDpDG3owCUkBIl8AQ6 fsaobhDtfUF4SLUBUyPZ;
    public final oxi3kmFbrw2u FnbKM6vsMpwU702OQY;
    public final int CQm44ZW1Eamq1R;

    public HAMdSK6bSU0f8dJc(ewRKDGgDpDG3owCUkBIl8AQ6 readTime, oxi3kmFbrw2u documentKey, int largestBatchId) {
        this.fsaobhDtfUF4SLUBUyPZ = readTime;
        this.FnbKM6vsMpwU702OQY = documentKey;
        this.CQm44ZW1Eamq1R = largestBatchId;
    }

    @Override
    public int compareTo(HAMdSK6bSU0f8dJc other) {
        int byTime = fsaobhDtfUF4SLUBUyPZ.compareTo(other.fsaobhDtfUF4SLUBUyPZ);
        if (byTime != 0) {
            return byTime;
        }
        int byKey = FnbKM6vsMpwU702OQY.compareTo(other.FnbKM6vsMpwU702OQY);
        return byKey != 0 ? byKey : Integer.compare(CQm44ZW1Eamq1R, other.CQm44ZW1Eamq1R);
    }

    @Override
    public String toString() {
        return "IndexOffset{readTime=" + fsaobhDtfUF4SLUBUyPZ.micros + ", key=" + FnbKM6vsMpwU702OQY.path + ", batchId=" + CQm44ZW1Eamq1R + "}";
    }
}
