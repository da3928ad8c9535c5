/*
 * Two text styles, REGULAR and HEADLINE, with an EnumEntries list built once from values() and
 * returned by getEntries.
 */
package app.ui.style;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TextStyle {
    REGULAR,
    HEADLINE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
