package app.theme;

/**
 * The defaults are built once in the static block. The fields are not final and can be replaced
 * later.
 */
public abstract class RenteniaTheme
{
    public static ThemeColors defaultBackgroundColors;
    public static RenteniaColors defaultColors;
    public static RenteniaShapes defaultDimensions;
    public static RenteniaTypography defaultTypography;

    static
    {
        defaultColors = new RenteniaColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 67108863);
        defaultBackgroundColors = new ThemeColors();
        defaultTypography = new RenteniaTypography(null, null, null,
                null, null, null, null,
                null, null, null, 2047);
        defaultDimensions = new RenteniaShapes(0.0F, 0.0F, null, 63);
    }

    /**
     * Each getter casts the composer to e0.r_2; any other composer type throws ClassCastException.
     */
    public static RenteniaColors getColors(e0.m_2 composer)
    {
        return (RenteniaColors) ((e0.r_2) composer).j(RenteniaColorPalette.local);
    }

    public static ThemeColors getBackgroundColors(e0.m_2 composer)
    {
        return (ThemeColors) ((e0.r_2) composer).j(BackgroundColorLocal.local);
    }

    public static RenteniaTypography getTypography(e0.m_2 composer)
    {
        // Typography is read from LightColorHolder.scheme and shapes from DarkColorHolder.scheme,
        // so those holders must hold these types or the casts throw.
        return (RenteniaTypography) ((e0.r_2) composer).j(LightColorHolder.scheme);
    }

    public static RenteniaShapes getDimensions(e0.m_2 composer)
    {
        return (RenteniaShapes) ((e0.r_2) composer).j(DarkColorHolder.scheme);
    }
}
