package battery.theme;

public abstract class BatteryTheme {

    /**
     * One shared default instance; all its fields are final, so no caller can change them.
     */
    public static final BatteryPredictionColors defaultColors = new BatteryPredictionColors();

    /** The default instance's colours as BatteryThemeColors (Compose colours and the gradient pair). */
    public static final BatteryThemeColors colors = new BatteryThemeColors(defaultColors);
}
