/*
 * Returns the ANC volume, loaded by StateLoadCoroutine on the controller's io dispatcher, only
 * when the device's hearing modes include HearingModeAnc, and otherwise returns null without
 * reading it.
 */
package app.hearing

import app.hearing.data.DeviceController
import app.hearing.data.StateLoadCoroutine
import app.hearing.model.HearingModeAnc
import kotlinx.coroutines.withContext

internal class HearingVolumeUseCase(private val hearingModesRepository: DeviceController) {

    suspend operator fun invoke(): Float? {
        val deviceHearingModes = hearingModesRepository.fetchDevices()
        return when {
            deviceHearingModes.contains(HearingModeAnc) ->
                withContext(hearingModesRepository.coroutineDispatchers.io, StateLoadCoroutine(hearingModesRepository))
            else -> null
        }
    }
}
