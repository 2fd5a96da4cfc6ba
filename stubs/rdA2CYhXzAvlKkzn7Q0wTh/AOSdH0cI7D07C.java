// Stand-in for a deferred component wrapper (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package rdA2CYhXzAvlKkzn7Q0wTh;

import FWMu7HP9UZNjB4NXOFg6doN.HAMdSK6bSU0f8dJc;

import java.util.ArrayList;
import java.util.List;

public final class AOSdH0cI7D07C {
    public HAMdSK6bSU0f8dJc ReG3t07bAm;
    public final List<FWMu7HP9UZNjB4NXOFg6doN.AOSdH0cI7D07C> neQyjwNGWPv0vgvWycTqwTyT2YIh = new ArrayList<>();
}
