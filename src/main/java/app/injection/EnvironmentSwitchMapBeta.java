/*
 * Fills a static table from Environment2 ordinals to case numbers: PREPROD gives 1, PROD 2 and DEV
 * 3.
 */
package app.injection;

import app.appkit2.Environment2;

// Ordinal lookup table used by switches over the environment enum.
public abstract class EnvironmentSwitchMapBeta {
    public static final int[] $SwitchMap$app$appkit2$Environment2;

    static {
        // Any constant without an entry keeps 0, which no numbered case matches. A
        // NoSuchFieldError below leaves that slot unset.
        int[] environmentMap = new int[Environment2.values().length];
        try {
            environmentMap[Environment2.PREPROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[Environment2.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[Environment2.DEV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appkit2$Environment2 = environmentMap;
    }
}
