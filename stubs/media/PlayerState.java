// Stand-in for a media player's state holder, as app.billing.BillingCallback reads it.
package media;

public class PlayerState {
    public boolean active;
}
