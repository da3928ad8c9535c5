package app.luna;

import org.jetbrains.annotations.NotNull;

public enum LunaSessionAction {
    LUNA_SESSION_START("luna.session.start"),
    LUNA_SESSION_STOP("luna.session.stop"),
    LUNA_SESSION_TOGGLE("luna.session.toggle");

    /**
     * Built once from values(), so entries follow declaration order: start, stop, toggle.
     */
    private static final hv.a_2 $ENTRIES = Jm.a_2.v(values());
    @NotNull
    private final String id;

    LunaSessionAction(String str) {
        this.id = str;
    }

    @NotNull
    public static hv.a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
