/*
 * Three levels ordered by ordinal: LOW, then MEDIUM, then HIGH.
 */
package app.battery3;

import org.jetbrains.annotations.NotNull;

public enum Level2 {
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
