package app.build;

import org.jetbrains.annotations.NotNull;

public enum HorizontalAlignment {
    LEFT,
    RIGHT,
    CENTER;

    /**
     * Built once from values() at class load; getEntries returns this same object.
     */
    private static final hv.a_2 entries = Jm.a_2.v(values());

    @NotNull
    public static hv.a_2 getEntries() {
        return entries;
    }
}
