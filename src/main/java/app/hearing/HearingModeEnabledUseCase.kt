/*
 * Reports whether hearing mode is enabled by running ConfigLoadCoroutine on the controller's io
 * dispatcher; any status other than ENABLED gives false.
 */
package app.hearing

import app.hearing.data.ConfigLoadCoroutine
import app.hearing.data.DeviceController
import app.hearing.model.HearingModeStatus
import kotlinx.coroutines.withContext

internal class HearingModeEnabledUseCase(private val hearingModesRepository: DeviceController) {

    suspend operator fun invoke(): Boolean = withContext(hearingModesRepository.coroutineDispatchers.io,
            ConfigLoadCoroutine(hearingModesRepository)) == HearingModeStatus.ENABLED
}
