// Stand-in for a media-codec utility (obfuscated): score provider and query exception, as app.billing.BillingCallback names it; only the members it uses.
package vOCSg02xl3CQPaQIY8B;

public final class mfbdQYIA5mwfeRsWV5Ir9T7 {
    public interface BB5MhaU4zwil4ndlCZK2gWbR {
        int K86mLfzoA3DnPEkn(Object codecInfo);
    }

    public static class HAMdSK6bSU0f8dJc extends Exception {
    }
}
