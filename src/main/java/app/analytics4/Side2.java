/*
 * Three sides: LEFT, RIGHT and OTHER. getEntries returns one list, built from values() when the
 * enum is initialized.
 */
package app.analytics4;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum Side2 {
    LEFT,
    RIGHT,
    OTHER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
