/*
 * Lookup table from Environment2 ordinal to a case number: PROD gets 1, PREPROD 2, DEV 3, and
 * every other constant 0. Each assignment sits in its own try, so a constant absent at runtime
 * raises NoSuchFieldError and leaves only that slot at 0.
 */
package app.environment2;

import app.appkit2.Environment2;

// Maps environment ordinals to switch case indices.
public abstract class EnvironmentSwitchMap {

    public static final int[] SWITCH_MAP;

    static {
        int[] indices = new int[Environment2.values().length];
        try {
            indices[Environment2.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Environment2.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Environment2.DEV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = indices;
    }

}
