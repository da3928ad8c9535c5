package app.appstate;

import config.Environment;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$config$Environment;

    static {
        // Maps each ordinal to a 1-based case number. A constant missing at runtime stays 0
        // instead of failing class load.
        int[] is = new int[Environment.values().length];
        try {
            is[Environment.DEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Environment.STAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Environment.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$Environment = is;
    }
}
