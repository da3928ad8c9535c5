/*
 * Builds a table once, when the class loads. The table is indexed by Region2 ordinal and gives
 * each listed region a case number from 1 to 5, for switch statements to branch on.
 */
package app.analytics.sync;

import app.analytics4.Region2;

// Switch table from Region2 ordinals to case labels.
public abstract class SwitchMapHolder {

    public static final int[] $SwitchMap$app$analytics4$Region2;

    static {
        // Sized from values() so every current constant has a slot; a constant not listed below
        // keeps 0, which matches no case.
        int[] mapping = new int[Region2.values().length];

        // Each lookup is guarded on its own: if a constant is absent at run time, NoSuchFieldError
        // is swallowed and the others still get mapped, e.g. CANADA at ordinal 0 sets mapping[0] =
        // 1.
        try {
            mapping[Region2.CANADA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[Region2.EUROPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[Region2.UNITED_STATES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[Region2.UNITED_KINGDOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[Region2.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$app$analytics4$Region2 = mapping;
    }
}
