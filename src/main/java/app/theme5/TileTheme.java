/*
 * Shares one default TileColors and a reassignable TileDrawables using both default icons.
 */
package app.theme5;

public abstract class TileTheme {
    public static final TileColors colors = new TileColors();
    public static TileDrawables drawables = new TileDrawables(0, 0, 15);
}
