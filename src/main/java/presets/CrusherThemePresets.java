/*
 * Three named CrusherThemePresets, each built by the same no-argument constructor and held in its
 * own constant.
 */
package presets;

public final class CrusherThemePresets extends ThemePreset {
    public static final CrusherThemePresets standard = new CrusherThemePresets();
    public static final CrusherThemePresets reduced = new CrusherThemePresets();
    public static final CrusherThemePresets expanded = new CrusherThemePresets();
}
