package devices;

import java.util.Map;

/**
 * The voice-control config of a brand build (DeviceProfile.getConfig()); null where the build has
 * no voice control. DeviceModelConfig gives each brand's values.
 */
public abstract class FlavorConfig {
    public abstract String getBrand();

    /** Model to voice-config file name. */
    public abstract Map getConfigMap();

    public abstract String getConfigFile();

    public abstract String getVersion();

    public abstract String getSpeechModel();

    public abstract String getRecognizerModel();

    /**
     * Null where the brand sets no hand for the bottom bar (no brand gives a value): the dashboard
     * then keeps the bar's tab navigation (setupWithNavController) as it is.
     */
    public Boolean getRightHandLayout() {
        return null;
    }
}
