// Stand-in for Play Core's in-app update component holder (AppUpdateManagerFactory's cache).
package update;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
