package units;

/**
 * The features the build turns on: which screens, cards and links the app shows. The base answers
 * hold for every brand; device variants (devices.DeviceCapabilities) override what they add.
 */
public class UnitConverter {

    /** Spatial audio controls. */
    public boolean supportsSpatial() {
        return false;
    }

    /** Transparency (ambient) mode controls. */
    public boolean supportsTransparency() {
        return false;
    }

    /** Media playback controls. */
    public boolean supportsMedia() {
        return false;
    }

    public boolean isSpatialAudioEnabled() {
        return supportsSpatial();
    }

    /** The home-screen widget's card (MainActivity turns its receiver, RenteniaIxnoVanReceiver, on or off by it). */
    public boolean isPopularCardEnabled() {
        return true;
    }

    public boolean isPolicyVisible() {
        return true;
    }

    public boolean isTermsVisible() {
        return true;
    }

    public boolean isSupportVisible() {
        return true;
    }

    /** Whether the permissions screen asks for the notification permission. */
    public boolean shouldPromptNotifications() {
        return true;
    }
}
