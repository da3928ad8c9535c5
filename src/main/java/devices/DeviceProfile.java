package devices;

import app.properties.BrandConfig;
import units.UnitConverter;

public interface DeviceProfile {
    SupportInfo getSupport();

    /** The voice-control config, or null where the build has no voice control. */
    FlavorConfig getConfig();

    boolean isConnected();

    /**
     * Variant 0 hits no case in DeviceCapabilities, so every capability answer comes from
     * UnitConverter.
     */
    default UnitConverter getFeatures() {
        return new DeviceCapabilities(0);
    }

    default UnitConverter features() {
        return getFeatures();
    }

    BrandStatus getStatus();

    BrandGroups getGroups();

    BrandSettings getSettings();

    BrandSpec getSpec();

    /** The same spec, under the name the scanning screen reads. */
    default BrandSpec getUiConfig() {
        return getSpec();
    }

    BrandServices getServices();

    /** Voice control is supported where the build has a voice-control config. */
    default FlavorConfig voiceControl() {
        return getConfig();
    }

    default FlavorConfig getVoiceControl() {
        return getConfig();
    }

    /**
     * What the build tells the app kit at start-up. No brand gives one in the tree: the defaults,
     * with no licence key.
     */
    default BrandConfig brandConfig() {
        return new BrandConfig();
    }

    /** The build's feature flags, kept with its settings. */
    default BrandSettings flags() {
        return getSettings();
    }

    /** The dashboard's mini player shows where the brand's features have media playback controls. */
    default boolean getShowBottomBarMiniPlayer() {
        return getFeatures().supportsMedia();
    }

    /** Default: off (no build in the tree is a developer build). */
    default boolean isDevMode() {
        return false;
    }
}
