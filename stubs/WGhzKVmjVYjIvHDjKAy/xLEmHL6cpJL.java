// Stand-in for a media format (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package WGhzKVmjVYjIvHDjKAy;

public interface xLEmHL6cpJL {
}
