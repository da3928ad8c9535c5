/*
 * Picks the GAIA gesture context in which a command's gesture binding applies. DEVICE_NO_ACTION
 * goes to the global passthrough context, the media commands go to the streaming context, and the
 * three call-ending commands go to the incoming-call context.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext as GaiaGestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContexts as GaiaGestureContextType
import javax.inject.Inject

class DomainCommandToGaiaGestureContextMapper @Inject constructor() : Mapper<Command, GaiaGestureContext> {

    override fun map(data: Command): GaiaGestureContext {
        return when (data) {
            Command.DEVICE_NO_ACTION -> GaiaGestureContextType.PASSTHROUGH_GLOBAL
            Command.MEDIA_PLAY_TOGGLE,
            Command.MEDIA_NEXT,
            Command.MEDIA_PREV -> GaiaGestureContextType.MEDIA_PLAYER_STREAMING

            Command.TELEPHONY_END,
            Command.TELEPHONY_TAKE_END,
            Command.TELEPHONY_REJECT_END -> GaiaGestureContextType.VOICE_INCOMING

            else -> throw IllegalStateException("Unsupported command: ${data.name}")
        }
    }
}
