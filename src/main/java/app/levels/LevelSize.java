/*
 * Two level sizes, SMALL and LARGE, with getEntries returning a typed list of both in that order.
 */
package app.levels;

import org.jetbrains.annotations.NotNull;

public enum LevelSize {
    SMALL,
    LARGE;

    private static final kotlin.enums.EnumEntries<LevelSize> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<LevelSize> getEntries() {
        return entries;
    }
}
