// Stand-in for Play Core's in-app update AppUpdateInfo, as app.billing.UpdateClickListener names it.
package app.update;

public class UpdateInfo {
}
