package app.store;

/**
 * What MainActivity's startup task found before the settings are loaded: whether no region is
 * known and the region the names and profiles are drawn from.
 */
public final class StartupResult {
    public final boolean regionUnknown;
    public final String regionCode;

    public StartupResult(boolean regionUnknown, String regionCode) {
        this.regionUnknown = regionUnknown;
        this.regionCode = regionCode;
    }
}
