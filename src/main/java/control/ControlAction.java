/*
 * Lists every action a control can be bound to; getEntries hands back one entry list built once
 * from values(), and a constant counts as telephony only through membership in
 * TouchControl.telephonyControls.
 */
package control;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ControlAction {
    MEDIA_NONE,
    ANC_TOGGLE,
    TRANSPARENCY_TOGGLE,
    ANC_TRANSPARENCY_TOGGLE,
    MEDIA_PLAY_PAUSE,
    MEDIA_NEXT,
    MEDIA_PREVIOUS,
    VOLUME_UP,
    VOLUME_DOWN,
    TAKE_PHOTO,
    HEAD_GESTURE,
    SPATIAL_TOGGLE,
    SHORTCUT_TRIGGER,
    RECORD,
    LUNA,
    VOICE_WRITER,
    CHAT_AI,
    SPOTIFY,
    ASSISTANT,
    TELEPHONY_NONE,
    TELEPHONY_ACCEPT,
    TELEPHONY_REJECT,
    TELEPHONY_END,
    TELEPHONY_REJECT_END,
    TELEPHONY_ACCEPT_END,
    FAST_MUTE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * A constant whose name starts with TELEPHONY_ counts here only if that set holds it, because
     * declaration order plays no part.
     */
    public final boolean isTelephonyCommand() {
        return TouchControl.telephonyControls.contains(this);
    }
}
