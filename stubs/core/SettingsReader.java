// Stand-in for Play Core's session-state lock (asset packs): applies an update and answers whether to extract (a Boolean).
package core;

import settings.IndexTree;

public interface SettingsReader {
    Object read(IndexTree update);
}
