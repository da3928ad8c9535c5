package app.battery3;

import org.jetbrains.annotations.NotNull;

public enum Level2 {
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Built once from values() at class load and shared by every call.
     */
    private static final hv.a_2 entries = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return entries;
    }
}
