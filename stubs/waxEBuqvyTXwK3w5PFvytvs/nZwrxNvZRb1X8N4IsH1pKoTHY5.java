// Stand-in for Firestore's MutableDocument (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public final class nZwrxNvZRb1X8N4IsH1pKoTHY5 implements RhISGG1m9HV {
    private final oxi3kmFbrw2u key;
    private final ewRKDGgDpDG3owCUkBIl8AQ6 readTime;

    private nZwrxNvZRb1X8N4IsH1pKoTHY5(oxi3kmFbrw2u key, ewRKDGgDpDG3owCUkBIl8AQ6 readTime) {
        this.key = key;
        this.readTime = readTime;
    }

    /** newInvalidDocument */
    public static nZwrxNvZRb1X8N4IsH1pKoTHY5 FnbKM6vsMpwU702OQY(oxi3kmFbrw2u key) {
        return new nZwrxNvZRb1X8N4IsH1pKoTHY5(key, new ewRKDGgDpDG3owCUkBIl8AQ6(0L));
    }

    @Override
    public oxi3kmFbrw2u getKey() {
        return key;
    }

    @Override
    public ewRKDGgDpDG3owCUkBIl8AQ6 getReadTime() {
        return readTime;
    }
}
