package devices;

import app.ui.compose3.ComposeHelpers;
import kotlin.enums.EnumEntriesKt;
import app.constants.PlayerBase;
import app.experience.ui.ExperienceState;
import app.ui.util.MiscUtils;
import support.Preconditions;
import units.UnitConverter;
import app.util5.CommonUtils;

public interface DeviceProfile {
    Preconditions getSupport();

    EnumEntriesKt getConfig();

    boolean isConnected();

    /**
     * Variant 0 hits no case in DeviceCapabilities, so every capability answer comes from
     * UnitConverter.
     */
    default UnitConverter getFeatures() {
        return new DeviceCapabilities(0);
    }

    CommonUtils getStatus();

    PlayerBase getGroups();

    MiscUtils getSettings();

    ExperienceState getSpec();

    ComposeHelpers getServices();
}
