/*
 * Enumerates four download states (downloaded, missing, corrupted and in progress), listed in
 * declaration order by getEntries.
 */
package app.command.model;

import org.jetbrains.annotations.NotNull;

public enum DownloadStatus {
    DOWNLOADED,
    MISSING,
    CORRUPTED,
    DOWNLOADING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
