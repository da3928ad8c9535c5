package app.theme;

public abstract class DefaultColorsHolder {
    /**
     * Not final, so any reassignment replaces the shared instance for all later readers.
     */
    public static RenteniaTypography defaults;

    static {
        defaults = new RenteniaTypography(null, null, null, null, null, null, null, null, null, null, 2047);
    }
}
