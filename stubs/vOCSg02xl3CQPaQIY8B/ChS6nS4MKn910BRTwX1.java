// Stand-in for a media-codec info (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package vOCSg02xl3CQPaQIY8B;

import WGhzKVmjVYjIvHDjKAy.xLEmHL6cpJL;

public interface ChS6nS4MKn910BRTwX1 {
    /** whether the codec supports the format */
    boolean neQyjwNGWPv0vgvWycTqwTyT2YIh(xLEmHL6cpJL format) throws mfbdQYIA5mwfeRsWV5Ir9T7.HAMdSK6bSU0f8dJc;
}
