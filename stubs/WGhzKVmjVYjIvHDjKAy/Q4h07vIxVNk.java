// Stand-in for a media-player info value (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package WGhzKVmjVYjIvHDjKAy;

public interface Q4h07vIxVNk {
}
