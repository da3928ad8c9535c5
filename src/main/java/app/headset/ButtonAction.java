/*
 * Enumerates the actions a headset button can be bound to, from NONE through telephony, media,
 * volume, assistant, pairing, push-to-talk, recording and power actions, 38 constants in all.
 * getEntries returns them in declaration order.
 */
package app.headset;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonAction {
    NONE,
    ANCAT_TOGGLE,
    REMOTE_NOTIFY,
    REMOTE_UP,
    REMOTE_DOWN,
    REMOTE_CENTER,
    TELEPHONY_TAKE,
    TELEPHONY_REJECT,
    TELEPHONY_END,
    TELEPHONY_REJECT_END,
    TELEPHONY_TAKE_END,
    MEDIA_PLAY_TOGGLE,
    MEDIA_NEXT,
    MEDIA_PREV,
    VOLUME_UP,
    VOLUME_DOWN,
    ANCAT_ANC_TOGGLE,
    ANCAT_AT_TOGGLE,
    TELEPHONY_SWITCH_CALL,
    TELEPHONY_MUTE_TOGGLE,
    VOLUME_REPEAT_START,
    MEDIA_PLAY,
    MEDIA_PAUSE,
    MEDIA_REJECT,
    ASSISTANT_PLAY_SOUND,
    ASSISTANT_TOGGLE,
    ASSISTANT_ALEXA_TOGGLE,
    BT_PAIRING,
    BT_PASSCODE_ACCEPT,
    BT_PASSCODE_REJECT,
    PTT_TOGGLE,
    PTT_START,
    PTT_STOP,
    RECORDING_TOGGLE,
    RECORDING_START,
    RECORDING_STOP,
    DEVICE_POWER_ON,
    DEVICE_POWER_OFF;

    /**
     * Built once when the class initializes, so every getEntries call returns the same list
     * object.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
