// Stand-in for an auth provider (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package xRJR9VW9nezkqQsc5lpnw9KW;

public interface AOSdH0cI7D07C {
    /** uid */
    String ye1Z78nW5ajqCUqWFx8fBQK7PhA();

    /** adds the token listener */
    void neQyjwNGWPv0vgvWycTqwTyT2YIh();
}
