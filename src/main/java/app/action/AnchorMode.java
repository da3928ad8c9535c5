/*
 * Enumerates three anchor modes; getEntries hands out one list of them, built once from values()
 * when the class loads.
 */
package app.action;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum AnchorMode {
    ANC,
    TRANSPARENCY,
    ANC_AND_TRANSPARENCY;

    private static final EnumEntries<AnchorMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AnchorMode> getEntries() {
        return $ENTRIES;
    }
}
