/*
 * Identifies an Android resource by package name and id. ImageDecoderFactory decodes it only when
 * the package matches the context's own package.
 */
package app.image2;

import coil.decode.ImageSource.Metadata;

public final class ResourceMetadata extends Metadata {
    public final String packageName;
    public final int resId;

    public ResourceMetadata(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }
}
