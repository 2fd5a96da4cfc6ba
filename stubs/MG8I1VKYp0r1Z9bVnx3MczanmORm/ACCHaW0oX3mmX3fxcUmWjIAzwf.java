// Stand-in for Crashlytics' report with session id (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package MG8I1VKYp0r1Z9bVnx3MczanmORm;

import java.io.File;

public interface ACCHaW0oX3mmX3fxcUmWjIAzwf {
    /** session id */
    String neQyjwNGWPv0vgvWycTqwTyT2YIh();

    /** report file */
    File ReG3t07bAm();
}
