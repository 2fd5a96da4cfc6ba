// Stand-in for Play Asset Delivery's AssetPackState (com.google.android.play.core.assetpacks); the code only passes it on.
package com.google.android.play.core.assetpacks;

public final class AssetPackState {
}
