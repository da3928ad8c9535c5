package app.hearing

import app.hearing.data.DeviceController
import app.hearing.data.ThresholdCoroutine
import app.hearing.model.HearingModeTransparency
import kotlinx.coroutines.withContext

/**
 * Retrieves the transparency volume from the hearing modes repository if the device's hearing
 * modes include transparency, else null.
 */
internal class HearingVolumeFromListUseCase(private val hearingModesRepository: DeviceController) {

    suspend operator fun invoke(): Float? =
            if (hearingModesRepository.fetchDevices().contains(HearingModeTransparency))
                /**
                 * Device modes are fetched on the caller's context. Only the threshold load moves
                 * to io, and only its volume is kept.
                 */
                withContext(hearingModesRepository.coroutineDispatchers.io,
                        ThresholdCoroutine(hearingModesRepository)
                ).second
            else null
}
