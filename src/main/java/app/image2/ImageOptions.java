/*
 * An immutable pair made of a hardware-bitmap flag and a sample size.
 */
package app.image2;

public final class ImageOptions {
    /**
     * By default, hardware bitmaps are not allowed and the sample size is 0.
     */
    public static final ImageOptions DEFAULT = new ImageOptions(
            false,
            0
    );

    public final boolean allowHardware;
    public final int sampleSize;

    public ImageOptions(boolean allowHardware, int sampleSize) {
        this.allowHardware = allowHardware;
        this.sampleSize = sampleSize;
    }
}
