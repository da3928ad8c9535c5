/*
 * Translates domain Command values to and from GAIA gesture Action constants. map throws on a
 * command it has no action for. reverseMap logs and returns null for an action it cannot
 * translate, so callers such as GaiaActionsToCommandsMapper can skip unknown device data. The two
 * directions do not mirror each other: several commands share one action, and reverseMap picks a
 * single command for each action.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Actions as GaiaActionType
import javax.inject.Inject

class DomainCommandToGaiaActionMapper @Inject constructor() : Mapper<Command?, Action> {

    /**
     * MEDIA_PLAY_TOGGLE and MEDIA_PLAY both send MEDIA_PLAY_PAUSE_TOGGLE, and three telephony
     * commands send VOICE_HANG_UP_CALL. A null command falls to the else branch and throws, with
     * null as its name.
     */
    override fun map(data: Command?): Action {
        return when (data) {
            Command.MEDIA_PLAY_TOGGLE -> GaiaActionType.MEDIA_PLAY_PAUSE_TOGGLE
            Command.MEDIA_NEXT -> GaiaActionType.MEDIA_NEXT_TRACK
            Command.MEDIA_PLAY -> GaiaActionType.MEDIA_PLAY_PAUSE_TOGGLE
            Command.MEDIA_PREV -> GaiaActionType.MEDIA_PREVIOUS_TRACK
            Command.TELEPHONY_TAKE -> GaiaActionType.VOICE_ACCEPT_CALL
            Command.TELEPHONY_REJECT -> GaiaActionType.VOICE_REJECT_CALL
            Command.TELEPHONY_END -> GaiaActionType.VOICE_HANG_UP_CALL
            Command.TELEPHONY_TAKE_END -> GaiaActionType.VOICE_HANG_UP_CALL
            Command.TELEPHONY_REJECT_END -> GaiaActionType.VOICE_HANG_UP_CALL
            Command.ANCAT_ANC_TOGGLE -> GaiaActionType.ANC_ENABLE_TOGGLE
            Command.VOLUME_UP -> GaiaActionType.VOLUME_UP
            Command.VOLUME_DOWN -> GaiaActionType.VOLUME_DOWN
            else -> throw IllegalStateException("Unknown command: ${data?.name}")
        }
    }

    /**
     * An unrecognised action returns null instead of throwing, so it never aborts decoding. For
     * example, VOICE_HANG_UP_CALL comes back as TELEPHONY_TAKE_END rather than TELEPHONY_END, and
     * both VOICE_JOIN_CALLS and VOICE_ACCEPT_CALL come back as TELEPHONY_TAKE.
     */
    override fun reverseMap(data: Action): Command? {
        return when (data) {
            GaiaActionType.MEDIA_PLAY_PAUSE_TOGGLE -> Command.MEDIA_PLAY_TOGGLE
            GaiaActionType.MEDIA_NEXT_TRACK -> Command.MEDIA_NEXT
            GaiaActionType.MEDIA_PREVIOUS_TRACK -> Command.MEDIA_PREV
            GaiaActionType.VOICE_JOIN_CALLS -> Command.TELEPHONY_TAKE
            GaiaActionType.VOICE_JOIN_CALLS_HANG_UP -> Command.TELEPHONY_END
            GaiaActionType.VOICE_REJECT_CALL -> Command.TELEPHONY_REJECT
            GaiaActionType.VOICE_ACCEPT_CALL -> Command.TELEPHONY_TAKE
            GaiaActionType.VOICE_HANG_UP_CALL -> Command.TELEPHONY_TAKE_END
            else -> {
                SdkLog.e(TAG, "Unknown action: $data, see supportedActions")
                null
            }
        }
    }

    companion object {
        private val TAG = "GaiaActionToCommandMapper"
    }
}
