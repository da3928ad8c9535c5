/*
 * Holds twenty attribute resource ids in one fixed order, exposed as a shared static array.
 */
package app.ui.shimmer;

public abstract class ShimmerAttrs {
    public static final int[] attrs = {
        2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300, 2130970301, 2130970302,
        2130970303, 2130970304, 2130970305, 2130970306, 2130970307, 2130970308, 2130970309, 2130970310,
        2130970311, 2130970312, 2130970313, 2130970314
    };
}
