/*
 * Holds one shared array of six fixed int values, exposed as the public field ids.
 */
package app.theme6;

public abstract class ThemeAttrs {
    public static final int[] ids = {2130968677, 2130969201, 2130969596, 2130970090, 2130970575, 2130970691};
}
