/*
 * Six playback states, from STOPPED and PLAYING through the two seek directions to PLAYBACK_ERROR,
 * with getEntries returning the list built once from values().
 */
package headphone.playback;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum PlaybackStatus2 {
    STOPPED,
    PLAYING,
    PAUSED,
    FWD_SEEK,
    REV_SEEK,
    PLAYBACK_ERROR,
    ;

    public static @NotNull EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
