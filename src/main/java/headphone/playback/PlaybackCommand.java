/*
 * Four playback commands, PLAY, PAUSE, NEXT and PREVIOUS, with getEntries returning the list built
 * once from values().
 */
package headphone.playback;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum PlaybackCommand {
    PLAY,
    PAUSE,
    NEXT,
    PREVIOUS,
    ;

    public static @NotNull EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
