package app.appkit2;

import org.jetbrains.annotations.NotNull;

/**
 * Three environments; $ENTRIES is built once from values().
 */
public enum Environment2 {
    DEV,
    PREPROD,
    PROD;

    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }
}
