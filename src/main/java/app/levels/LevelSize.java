package app.levels;

import org.jetbrains.annotations.NotNull;

public enum LevelSize {
    SMALL,
    LARGE;

    /**
     * Computed once when the enum loads and shared by every caller.
     */
    private static final hv.a_2 entries = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return entries;
    }
}
