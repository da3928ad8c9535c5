package app.voice4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Reordering constants changes their ordinals and the order getEntries returns.
 */
public enum VoiceCommand {
    REJECT,
    VOLUME_UP,
    VOLUME_DOWN,
    NEXT,
    PREVIOUS,
    PLAY,
    PAUSE,
    TRANSPARENT_ON,
    TRANSPARENT_OFF,
    SPOTIFY,
    TAKE_PHOTO,
    ASSISTANT,
    BASS_UP,
    BASS_DOWN,
    ANC_ON,
    ANC_OFF,
    VOLUME_PLUS_ONE,
    ACCEPT,
    VOLUME_PLUS_TWO,
    VOLUME_PLUS_THREE,
    VOLUME_PLUS_FOUR,
    VOLUME_PLUS_FIVE,
    VOLUME_MINUS_ONE,
    VOLUME_MINUS_TWO,
    VOLUME_MINUS_THREE,
    VOLUME_MINUS_FOUR,
    VOLUME_MINUS_FIVE,
    RECORD,
    SPATIAL_OFF,
    SPATIAL_FIXED_TO_HEAD,
    SPATIAL_FIXED_TO_ROOM,
    COMMAND_TIMED_OUT;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
