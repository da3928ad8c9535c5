// Stand-in for the Qualcomm GAIA client library (not served by any registry): the actions the
// gesture service knows; ids follow the declaration order.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class Actions : Action {
    MEDIA_PLAY_PAUSE_TOGGLE,
    MEDIA_STOP,
    MEDIA_NEXT_TRACK,
    MEDIA_PREVIOUS_TRACK,
    MEDIA_SEEK_FORWARD,
    MEDIA_SEEK_BACKWARD,
    VOICE_ACCEPT_CALL,
    VOICE_REJECT_CALL,
    VOICE_HANG_UP_CALL,
    VOICE_TRANSFER_CALL,
    VOICE_CYCLE_CALL,
    VOICE_JOIN_CALLS,
    VOICE_JOIN_CALLS_HANG_UP,
    VOICE_MIC_MUTE_TOGGLE,
    GAMING_MODE_TOGGLE,
    ANC_ENABLE_TOGGLE,
    ANC_NEXT_MODE,
    VOLUME_UP,
    VOLUME_DOWN,
    RECONNECT_LAST_HANDSETS,
    VOICE_ASSISTANT_PRIVACY_TOGGLE,
    VOICE_ASSISTANT_FETCH_QUERY,
    VOICE_ASSISTANT_PUSH_TO_TALK,
    VOICE_ASSISTANT_CANCEL,
    VOICE_ASSISTANT_FETCH,
    VOICE_ASSISTANT_QUERY;

    override val id: Int get() = ordinal
}
