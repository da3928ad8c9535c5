package app.appkit2;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes the ordinals, from VERBOSE at 0 to NONE at 5.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
