/*
 * Answers which features a device variant has, with the variant fixed at construction. Each of the
 * three checks returns true for its own set of variant numbers and otherwise defers to
 * UnitConverter. The sets overlap, so one variant can match in several switches. Variant 4, for
 * example, is true for spatial and transparency but asks the parent about media.
 */
package devices;

import units.UnitConverter;

public final class DeviceCapabilities extends UnitConverter {
    // Selects which device variant's capabilities are reported.
    public final int variant;

    public DeviceCapabilities(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean supportsSpatial() {
        switch (this.variant) {
            case 1:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            case 7:
                return true;
            case 9:
                return true;
            default:
                return super.supportsSpatial();
        }
    }

    @Override
    public boolean supportsTransparency() {
        switch (this.variant) {
            case 2:
                return true;
            case 4:
                return true;
            case 6:
                return true;
            case 8:
                return true;
            default:
                return super.supportsTransparency();
        }
    }

    @Override
    public boolean supportsMedia() {
        // Only 0, 4 and numbers below 0 or above 9 reach the parent here. Variant 0 also reaches
        // the parent in both other checks.
        switch (this.variant) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 5:
                return true;
            case 6:
                return true;
            case 7:
                return true;
            case 8:
                return true;
            case 9:
                return true;
            default:
                return super.supportsMedia();
        }
    }
}
