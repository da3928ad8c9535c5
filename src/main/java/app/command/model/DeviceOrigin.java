/*
 * Enumerates two device origins, exposed in declaration order through an EnumEntries list built
 * once from values().
 */
package app.command.model;

import org.jetbrains.annotations.NotNull;

public enum DeviceOrigin {
    RENTENIA,
    NON_RENTENIA;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
