// Stand-in for Firestore's DocumentKey (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public final class oxi3kmFbrw2u implements Comparable<oxi3kmFbrw2u> {
    public final String path;

    public oxi3kmFbrw2u(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(oxi3kmFbrw2u other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof oxi3kmFbrw2u && path.equals(((oxi3kmFbrw2u) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
