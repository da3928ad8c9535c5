package app.appkit2;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes the ordinals, with UNKNOWN last at 3.
 */
public enum ActivityMode {
    ACTIVITIES,
    ENTERTAIN,
    HANDS_FREE,
    UNKNOWN;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
