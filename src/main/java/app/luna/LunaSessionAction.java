/*
 * Named session actions, each carrying the string id used to identify it.
 */
package app.luna;

import org.jetbrains.annotations.NotNull;

public enum LunaSessionAction {
    LUNA_SESSION_START("luna.session.start"),
    LUNA_SESSION_STOP("luna.session.stop"),
    LUNA_SESSION_TOGGLE("luna.session.toggle");

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String id;

    /**
     * Each constant's id is fixed here and is never null.
     */
    LunaSessionAction(String str) {
        this.id = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
