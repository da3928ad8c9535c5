/*
 * Names two engine kinds, RENTENIA and NON_RENTENIA; getEntries returns them in declaration order
 * from a list built once.
 */
package app.voice4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EngineType {
    RENTENIA,
    NON_RENTENIA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
