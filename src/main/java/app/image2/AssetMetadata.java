package app.image2;

import support.MiscHelpers;

/**
 * Names a file inside the app assets, opened through the context's AssetManager.
 */
public final class AssetMetadata extends MiscHelpers {
    public final String assetPath;

    public AssetMetadata(String assetPath) {
        this.assetPath = assetPath;
    }
}
