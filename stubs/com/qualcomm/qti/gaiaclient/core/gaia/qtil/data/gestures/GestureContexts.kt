// Stand-in for the Qualcomm GAIA client library (not served by any registry): the contexts the
// gesture service knows, each with the actions it can carry.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

enum class GestureContexts(val supportedActions: Set<Action>) : GestureContext {
    PASSTHROUGH_GLOBAL(emptySet()),
    GLOBAL(setOf(Actions.VOLUME_UP, Actions.VOLUME_DOWN, Actions.ANC_ENABLE_TOGGLE, Actions.ANC_NEXT_MODE,
        Actions.GAMING_MODE_TOGGLE, Actions.RECONNECT_LAST_HANDSETS)),
    MEDIA_PLAYER_STREAMING(setOf(Actions.MEDIA_PLAY_PAUSE_TOGGLE, Actions.MEDIA_STOP, Actions.MEDIA_NEXT_TRACK,
        Actions.MEDIA_PREVIOUS_TRACK, Actions.MEDIA_SEEK_FORWARD, Actions.MEDIA_SEEK_BACKWARD)),
    MEDIA_PLAYER_IDLE(setOf(Actions.MEDIA_PLAY_PAUSE_TOGGLE, Actions.MEDIA_NEXT_TRACK, Actions.MEDIA_PREVIOUS_TRACK)),
    VOICE_IN_CALL(setOf(Actions.VOICE_HANG_UP_CALL, Actions.VOICE_TRANSFER_CALL, Actions.VOICE_MIC_MUTE_TOGGLE,
        Actions.VOICE_JOIN_CALLS, Actions.VOICE_JOIN_CALLS_HANG_UP, Actions.VOICE_CYCLE_CALL)),
    VOICE_INCOMING(setOf(Actions.VOICE_ACCEPT_CALL, Actions.VOICE_REJECT_CALL)),
    VOICE_OUTGOING(setOf(Actions.VOICE_HANG_UP_CALL)),
    VOICE_HELD_CALL(setOf(Actions.VOICE_CYCLE_CALL, Actions.VOICE_HANG_UP_CALL)),
    HANDSET_DISCONNECTED(setOf(Actions.RECONNECT_LAST_HANDSETS));

    override val id: Int get() = ordinal
}
