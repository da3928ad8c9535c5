/*
 * Abstract holder of one immutable float value, for subclasses such as TextScale.
 */
package app.appkit2;

public abstract class ScaledValue {
    public ScaledValue(float value) {
        this.value = value;
    }

    public final float value;
}
