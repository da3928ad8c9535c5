/*
 * Decodes GAIA actions into domain commands by passing each one through
 * DomainCommandToGaiaActionMapper.reverseMap.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Command
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import javax.inject.Inject

class GaiaActionsToCommandsMapper @Inject constructor(
    private val gaiaActionToCommandMapper: DomainCommandToGaiaActionMapper
) : Mapper<Iterable<Action>, List<Command>> {

    override fun map(data: Iterable<Action>): List<Command> {
        // Mapping each action to a zero- or one-element list drops the ones that reverseMap
        // rejects, and keeps order and duplicates. For example, [MEDIA_NEXT_TRACK, unknown,
        // VOICE_HANG_UP_CALL] gives [MEDIA_NEXT, TELEPHONY_TAKE_END].
        return data.toMutableList().flatMap { action ->
            val command = gaiaActionToCommandMapper.reverseMap(action)
            if (command != null) {
                listOf(command)
            } else {
                listOf<Command>()
            }
        }
    }
}
