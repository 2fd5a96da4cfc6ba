// Stand-in for Firestore's auth credentials provider (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package eYE6qO52AaOMJ3nXUi5h994;

import UiA1xgFEhwfLoFDQxa3k3IsyE.ybYmzwEDIGI4MjbEZRwh5wA4nLJN;

public final class HAMdSK6bSU0f8dJc {
    public xRJR9VW9nezkqQsc5lpnw9KW.AOSdH0cI7D07C ReG3t07bAm;
    public int AgPTrYVL5H;
    public ybYmzwEDIGI4MjbEZRwh5wA4nLJN<FjR3ZL4CIIVuhdVURG151> neQyjwNGWPv0vgvWycTqwTyT2YIh;
}
