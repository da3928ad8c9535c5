package devices;

import rentenia.device.DeviceModel2;
import rentenia.device.DeviceType2;

/**
 * The device groups and models a brand build connects to (DeviceProfile.getGroups()). DeviceGroups
 * gives each brand's values.
 */
public abstract class BrandGroups {
    public abstract DeviceType2[] getRenderers();

    /** Default: no models (no brand value for builds without their own list). */
    public DeviceModel2[] getSampleStreams() {
        return new DeviceModel2[0];
    }

    /** The device groups the build supports (getRenderers). */
    public DeviceType2[] getSupportedGroups() {
        return getRenderers();
    }

    /** The models the build supports (getSampleStreams). */
    public DeviceModel2[] getModelNames() {
        return getSampleStreams();
    }
}
