/*
 * Keeps one shared RenteniaTypography, built at class load from ten null arguments and 2047.
 */
package app.theme;

public abstract class DefaultColorsHolder {
    public static RenteniaTypography typography;

    static {
        typography = new RenteniaTypography(null, null, null, null, null, null, null, null, null, null, 2047);
    }
}
