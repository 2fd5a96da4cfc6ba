// Stand-in for Play Core's in-app update component holder (AppUpdateManagerFactory's cache), as app.billing.CallbackDispatcher names it.
package update;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
