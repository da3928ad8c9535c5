/*
 * Maps each Scale ordinal to a case number: FILL to 1 and FIT to 2. Every other slot stays 0. The
 * NoSuchFieldError catch skips a constant that is missing at run time.
 */
package app.image2;

import coil.size.Scale;

// Switch lookup table for Scale constants.
public abstract class ScaleModeMappings {
    public static final int[] $SwitchMap$size$Scale;

    static {
        int[] ordinals = new int[Scale.values().length];
        try {
            ordinals[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$size$Scale = ordinals;
    }
}
