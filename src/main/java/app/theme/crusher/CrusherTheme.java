/*
 * Shared Crusher theme values: fixed colours and all-default drawables.
 */
package app.theme.crusher;

public abstract class CrusherTheme {
    public static final CrusherColors colorsDontUse = new CrusherColors();
    public static CrusherDrawables drawables = new CrusherDrawables(0, 0, 31);
}
