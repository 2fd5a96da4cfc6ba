// Stand-in for Play Core's asset-pack service: its settings reader, its extractor loop, and where states go.
package core;

import com.google.android.play.core.assetpacks.AssetPackState;

public abstract class PackService {
    public final SettingsReader settingsReader;
    public final BaseDialog extractorLoop;

    protected PackService(SettingsReader settingsReader, BaseDialog extractorLoop) {
        this.settingsReader = settingsReader;
        this.extractorLoop = extractorLoop;
    }

    public abstract void dispatchState(AssetPackState state);
}
