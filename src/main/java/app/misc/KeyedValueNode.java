/*
 * A node exposing isActive whose g always returns one shared ThemeInitializer built with 2.
 */
package app.misc;

public final class KeyedValueNode extends r0.o_2 implements P0.J0_2 {
    public static final app.ThemeInitializer DEFAULT_ELEMENT = new app.ThemeInitializer(2);

    public boolean isActive;



    @Override
    public final Object g() {
        return DEFAULT_ELEMENT;
    }
}
