/*
 * Two size classes, large and small, declared in that order, which is also their order in entries
 * and their ordinals 0 and 1.
 */
package product;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SizeClass {
    LARGE,
    SMALL;

    private static final EnumEntries entries;

    static {
        SizeClass[] sizeClassArray = SizeClass.values();
        entries = EnumEntriesKt.enumEntries(sizeClassArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
