/*
 * Enumerates event identifiers, and each constant may carry an optional fwName string that is null
 * unless its constructor sets it.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * fwName defaults to null, so only REMOTE_NOTIFY and MEDIA_PLAY_TOGGLE have a non-null value, and
 * callers reading it must handle null for every other constant.
 */
enum class HEvents(val fwName: String? = null) {
    NONE,
    ANCAT_TOGGLE,
    REMOTE_NOTIFY("remote_notify"),
    REMOTE_UP,
    REMOTE_DOWN,
    REMOTE_CENTER,
    TELEPHONY_TAKE,
    TELEPHONY_REJECT,
    TELEPHONY_END,
    TELEPHONY_REJECT_END,
    TELEPHONY_TAKE_END,
    MEDIA_PLAY_TOGGLE("media.play_pause"),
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
    DEVICE_POWER_OFF
}
