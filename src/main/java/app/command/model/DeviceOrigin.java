package app.command.model;

import org.jetbrains.annotations.NotNull;

/**
 * Two origins; $ENTRIES is built once from values().
 */
public enum DeviceOrigin {
    RENTENIA,
    NON_RENTENIA;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
