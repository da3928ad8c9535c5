/*
 * Text scale with two shared presets, SMALL at 5 and LARGE at 6; the public constructor also
 * allows other values.
 */
package app.appkit2;

public final class TextScale extends app.appkit2.ScaledValue {
    public static final TextScale SMALL = new TextScale(5.0f);
    public static final TextScale LARGE = new TextScale(6.0f);

    public TextScale(float value) {
        super(value);
    }
}
