// Stand-in for a component provider (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package TKG1KGgR38jolaeXBlfU4KUIy;

public interface HAMdSK6bSU0f8dJc {
    Object get();
}
