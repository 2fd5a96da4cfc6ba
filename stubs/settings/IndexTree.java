// Stand-in for Play Core's session-state update (asset packs): the bundle the settings reader decides on.
package settings;

import android.os.Bundle;

import core.SettingsReader;

public final class IndexTree {
    public final SettingsReader reader;
    public final Bundle bundle;

    public IndexTree(SettingsReader reader, Bundle bundle) {
        this.reader = reader;
        this.bundle = bundle;
    }
}
