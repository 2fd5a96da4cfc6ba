package app.store;

/**
 * What MainActivity's startup task found before the settings are loaded: whether the restore
 * option shows and the region the names and profiles are drawn from.
 */
public final class StartupResult {
    public final boolean restoreVisible;
    public final String regionCode;

    public StartupResult(boolean restoreVisible, String regionCode) {
        this.restoreVisible = restoreVisible;
        this.regionCode = regionCode;
    }
}
