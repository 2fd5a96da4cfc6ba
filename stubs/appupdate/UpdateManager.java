// Stand-in for Play Core's in-app update AppUpdateManager, as app.billing.TaskCallback names it.
package appupdate;

public interface UpdateManager extends app.update.UpdateManager {
}
