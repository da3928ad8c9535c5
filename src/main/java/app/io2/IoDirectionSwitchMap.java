package app.io2;

import rentanex.model.IoDirection;

public abstract class IoDirectionSwitchMap {
    // Maps IoDirection ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$direction$IoDirection;

    static {
        int[] ordinals = new int[IoDirection.values().length];
        // Guarded so a constant absent at run time leaves its slot 0, which matches no case.
        try {
            ordinals[IoDirection.INPUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IoDirection.OUTPUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$direction$IoDirection = ordinals;
    }
}
