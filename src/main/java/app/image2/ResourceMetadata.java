package app.image2;

import support.MiscHelpers;

/**
 * Decoded only when packageName equals the context's own package name.
 */
public final class ResourceMetadata extends MiscHelpers {
    public final String packageName;
    public final int resId;

    public ResourceMetadata(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }
}
