/*
 * Lists the DEV, PREPROD and PROD environments, exposed in declaration order through an
 * EnumEntries list built once at class load.
 */
package app.appkit2;

import org.jetbrains.annotations.NotNull;

public enum Environment2 {
    DEV,
    PREPROD,
    PROD;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
