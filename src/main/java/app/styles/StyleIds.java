/*
 * Holds static attribute id arrays; enabledAttrs and checkedAttrs hold the same single id.
 */
package app.styles;

public abstract class StyleIds
{
    public static final int[] enabledAttrs = {16842755};
    public static final int[] checkedAttrs = {16842755};
    public static final int[] layoutAttrs = {
            2130969096
    };
}
