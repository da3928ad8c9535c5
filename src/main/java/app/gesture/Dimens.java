/*
 * Holds one shared float constant: the default icon size, set to 48.
 */
package app.gesture;

public abstract class Dimens {
    public static final float DEFAULT_ICON_SIZE;

    static {
        final float f = 48;
        DEFAULT_ICON_SIZE = f;


    }
}
