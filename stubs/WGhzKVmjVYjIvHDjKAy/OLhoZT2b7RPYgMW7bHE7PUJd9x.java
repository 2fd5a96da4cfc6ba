// Stand-in for a media-player event value (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package WGhzKVmjVYjIvHDjKAy;

public interface OLhoZT2b7RPYgMW7bHE7PUJd9x {
}
