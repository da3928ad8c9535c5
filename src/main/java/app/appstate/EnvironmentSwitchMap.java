/*
 * Switch table on Environment2 ordinals: DEV, STAGING and PRODUCTION map to cases 1, 2 and 3, and
 * a constant missing at run time is caught so its slot stays 0.
 */
package app.appstate;

import app.build.Environment2;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$config$Environment;

    static {
        int[] is = new int[Environment2.values().length];
        try {
            is[Environment2.DEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Environment2.STAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Environment2.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$Environment = is;
    }
}
