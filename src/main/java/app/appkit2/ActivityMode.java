/*
 * Enumerates four activity modes and exposes them, in declaration order, through a Kotlin
 * EnumEntries list built once from values().
 */
package app.appkit2;

import org.jetbrains.annotations.NotNull;

public enum ActivityMode {
    ACTIVITIES,
    ENTERTAIN,
    HANDS_FREE,
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
