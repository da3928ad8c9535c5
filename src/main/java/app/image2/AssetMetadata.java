/*
 * Names an app asset path as image-source metadata. ImageDecoderFactory opens that path through
 * the context's AssetManager.
 */
package app.image2;

import coil.decode.ImageSource.Metadata;

public final class AssetMetadata extends Metadata {
    public final String assetPath;

    public AssetMetadata(String assetPath) {
        this.assetPath = assetPath;
    }
}
