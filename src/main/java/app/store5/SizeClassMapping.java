/*
 * Maps CardSize ordinals to case numbers, LARGE to 1 and SMALL to 2, with any other size left at
 * 0; a missing constant leaves only its slot at 0.
 */
package app.store5;

import sizing.CardSize;

public abstract class SizeClassMapping {
    public static final int[] $SwitchMap$sizing$CardSize;

    static {
        int[] mapping = new int[CardSize.values().length];
        try {
            mapping[CardSize.LARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardSize.SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sizing$CardSize = mapping;
    }
}
