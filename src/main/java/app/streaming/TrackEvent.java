/*
 * Enum with a single constant. Its entries list is built once from values() and returned by
 * getEntries.
 */
package app.streaming;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TrackEvent {
    TRACK_ENDED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
