/*
 * Two shared instances wrap the values 0 (EXACT) and 1 (APPROXIMATE). Because the constructor is
 * public, other values can also be created.
 */
package app.image2;

public final class Precision {
    public static final Precision EXACT =
            new Precision(0);
    public static final Precision APPROXIMATE =
            new Precision(1);

    public final int value;

    public Precision(int value) {
        this.value = value;
    }
}
