/*
 * Lists the voice commands. They cover call and media control, volume steps, sound and spatial
 * modes, taking a photo, an assistant, recording and a timeout outcome, and static aliases give
 * second names to some of them.
 */
package app.voice4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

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
    /**
     * COMMAND_TIMED_OUT is the last constant. Adding or moving constants changes ordinal() and the
     * order that values() and getEntries() return.
     */
    COMMAND_TIMED_OUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /*
     * The names the voice-command analytics reads some commands by: stay-aware is the
     * transparency mode (its toggle is reported under the TRANSPARENCY feature), the crusher is the
     * bass, and the volume steps are numbered.
     */
    public static final VoiceCommand STAY_AWARE_ON = TRANSPARENT_ON;
    /**
     * Each alias is the same instance as its target, so STAY_AWARE_OFF == TRANSPARENT_OFF holds
     * and its name() is TRANSPARENT_OFF. Aliases never appear in values() or getEntries().
     */
    public static final VoiceCommand STAY_AWARE_OFF = TRANSPARENT_OFF;
    public static final VoiceCommand MORE_CRUSHER = BASS_UP;
    public static final VoiceCommand LESS_CRUSHER = BASS_DOWN;
    public static final VoiceCommand VOLUME_PLUS_1 = VOLUME_PLUS_ONE;
    public static final VoiceCommand VOLUME_PLUS_2 = VOLUME_PLUS_TWO;
    public static final VoiceCommand VOLUME_PLUS_3 = VOLUME_PLUS_THREE;
    public static final VoiceCommand VOLUME_PLUS_4 = VOLUME_PLUS_FOUR;
    public static final VoiceCommand VOLUME_PLUS_5 = VOLUME_PLUS_FIVE;
    public static final VoiceCommand VOLUME_MINUS_1 = VOLUME_MINUS_ONE;
    public static final VoiceCommand VOLUME_MINUS_2 = VOLUME_MINUS_TWO;
    public static final VoiceCommand VOLUME_MINUS_3 = VOLUME_MINUS_THREE;
    public static final VoiceCommand VOLUME_MINUS_4 = VOLUME_MINUS_FOUR;
    public static final VoiceCommand VOLUME_MINUS_5 = VOLUME_MINUS_FIVE;
}
