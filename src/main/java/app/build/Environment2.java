package app.build;

import org.jetbrains.annotations.NotNull;

/**
 * Three environment constants; getEntries returns a list built once from values().
 */
public enum Environment2 {
    DEV,
    STAGING,
    PRODUCTION;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
