package devices;

/**
 * The settings of a brand build (DeviceProfile.getSettings()). No brand values for it exist in the
 * tree: every variant answers with the defaults.
 */
public class BrandSettings {
    // Selects which brand's values this instance returns.
    public final int variant;

    public BrandSettings(int variant) {
        this.variant = variant;
    }

    /** Default: off (a restricted build asks only for the notification permission). */
    public boolean isRestricted() {
        return false;
    }

    /** Default: off (no brand gives a value): the settings screen hides factory reset. */
    public boolean isFactoryResetEnabled() {
        return false;
    }
}
