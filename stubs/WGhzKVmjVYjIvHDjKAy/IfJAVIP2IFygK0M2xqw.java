// Stand-in for a media-player state holder (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package WGhzKVmjVYjIvHDjKAy;

public class IfJAVIP2IFygK0M2xqw {
    public boolean yGPi70gMx1s;
}
