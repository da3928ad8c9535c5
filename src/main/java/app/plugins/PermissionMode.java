/*
 * A two-valued allow or deny setting whose constants are also exposed as a Kotlin EnumEntries
 * list, with ALLOW first.
 */
package app.plugins;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionMode {
    ALLOW,
    DENY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
