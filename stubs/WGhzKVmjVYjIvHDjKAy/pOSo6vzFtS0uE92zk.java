// Stand-in for a media player and its listener (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package WGhzKVmjVYjIvHDjKAy;

public interface pOSo6vzFtS0uE92zk {
    interface FjR3ZL4CIIVuhdVURG151 {
        void FmJbqUjuYKoonzueqQgw(Q4h07vIxVNk info);

        void xVmhHzJLrZ(boolean state);

        void FdtPJvUSblLqk(OLhoZT2b7RPYgMW7bHE7PUJd9x event);
    }
}
