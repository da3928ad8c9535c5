package app.environment2;

import environment.EnvironmentType;

// Maps environment ordinals to switch case indices.
public abstract class EnvironmentSwitchMap {

    public static final int[] SWITCH_MAP;

    static {
        // Sized from values() so every ordinal fits. Constants not listed keep 0, which matches no
        // case.
        int[] indices = new int[EnvironmentType.values().length];
        // Each entry is guarded on its own, so a constant absent at run time skips only that entry
        // instead of failing class initialization.
        try {
            indices[EnvironmentType.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[EnvironmentType.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[EnvironmentType.DEV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = indices;
    }

}
