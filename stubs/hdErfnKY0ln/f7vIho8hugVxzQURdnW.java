// Stand-in for an event store with a cursor function (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package hdErfnKY0ln;

import SMtpPWvZlgVotCNO62.FjR3ZL4CIIVuhdVURG151;

public abstract class f7vIho8hugVxzQURdnW {
    /** records a dropped event */
    public abstract void HoKnJwisWAUSd0N7RAV(long count, FjR3ZL4CIIVuhdVURG151.AOSdH0cI7D07C reason, String logSource);

    public interface AOSdH0cI7D07C {
        Object apply(Object value);
    }
}
