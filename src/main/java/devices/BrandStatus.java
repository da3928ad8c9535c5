package devices;

/**
 * The status part of a brand build (DeviceProfile.getStatus()). No brand values for it exist in the
 * tree and nothing reads it yet.
 */
public class BrandStatus {
    // Selects which brand's values this instance returns.
    public final int variant;

    public BrandStatus(int variant) {
        this.variant = variant;
    }
}
