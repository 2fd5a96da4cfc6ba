// Stand-in for Firestore's Document (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public interface RhISGG1m9HV {
    oxi3kmFbrw2u getKey();

    ewRKDGgDpDG3owCUkBIl8AQ6 getReadTime();
}
