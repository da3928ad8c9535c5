package app.properties;

import app.appkit2.Identifier;

import java.util.Collections;
import java.util.List;

/**
 * What a brand build tells the app kit at start-up (DeviceProfile.brandConfig()): its licence key
 * and which experiences it disables or hides. No brand values exist in the tree, so every build
 * answers with these defaults: nothing disabled, nothing hidden, and no licence key.
 */
public class BrandConfig {
    /**
     * The build carries no licence key: the empty string, so the app kit's licence check refuses
     * it as it would any missing key.
     */
    public String licenseKey() {
        return "";
    }

    public List<Identifier> disabledFeatures() {
        return Collections.emptyList();
    }

    public boolean hidesDisabledExperiences() {
        return false;
    }

    public List<Identifier> persistedDisabledFeatures() {
        return Collections.emptyList();
    }

    public List<Identifier> persistedDisabledExperiences() {
        return Collections.emptyList();
    }
}
