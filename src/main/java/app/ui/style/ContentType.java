/*
 * Three content kinds, LOADING, TEXT and ICON, with an EnumEntries list built once from values()
 * and returned by getEntries.
 */
package app.ui.style;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ContentType {
    LOADING,
    TEXT,
    ICON;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
