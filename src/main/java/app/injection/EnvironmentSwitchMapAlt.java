/*
 * Fills a static table from Environment2 ordinals to case numbers, with PROD at 1, PREPROD at 2
 * and DEV at 3.
 */
package app.injection;

import app.appkit2.Environment2;

// Ordinal lookup table used by switches over the environment enum.
public abstract class EnvironmentSwitchMapAlt {
    public static final int[] $SwitchMap$app$appkit2$Environment2;

    static {
        // Slots for constants not listed stay 0 and fall to a switch's default. A constant missing
        // at run time is skipped by its catch.
        int[] environmentMap = new int[Environment2.values().length];
        try {
            environmentMap[Environment2.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[Environment2.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[Environment2.DEV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appkit2$Environment2 = environmentMap;
    }
}
