/*
 * Holds the theme's static defaults, created once when the class loads. Four getters each read one
 * composition local through the Composer passed in and cast the value to the expected theme type.
 */
package app.theme;

import androidx.compose.runtime.Composer;

public abstract class RenteniaTheme
{
    public static ThemeColors palette;
    public static RenteniaColors defaultColors;
    public static RenteniaShapes shapes;
    public static RenteniaTypography typography;

    static
    {
        defaultColors = new RenteniaColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 67108863);
        palette = new ThemeColors();
        typography = new RenteniaTypography(null, null, null,
                null, null, null, null,
                null, null, null, 2047);
        shapes = new RenteniaShapes(0.0F, 0.0F, null, 63);
    }

    /** Each getter reads its composition local from the current composition. */
    public static RenteniaColors getColors(Composer composer)
    {
        return (RenteniaColors) composer.consume(RenteniaColorPalette.local);
    }

    public static ThemeColors getBackgroundColors(Composer composer)
    {
        return (ThemeColors) composer.consume(BackgroundColorLocal.local);
    }

    public static RenteniaTypography getTypography(Composer composer)
    {
        // Typography comes from LightColorHolder.scheme and, below, dimensions from
        // DarkColorHolder.scheme. A change to the value type of either holder breaks these casts
        // at run time.
        return (RenteniaTypography) composer.consume(LightColorHolder.scheme);
    }

    public static RenteniaShapes getDimensions(Composer composer)
    {
        return (RenteniaShapes) composer.consume(DarkColorHolder.scheme);
    }
}
