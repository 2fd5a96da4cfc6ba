// Stand-in for Play Core's in-app update AppUpdateOptions, as app.billing.TaskCallback names it.
package appupdate;

public final class UpdateOptions {
    /** AppUpdateType.IMMEDIATE */
    public final int type = 1;

    public static UpdateOptions create() {
        return new UpdateOptions();
    }
}
