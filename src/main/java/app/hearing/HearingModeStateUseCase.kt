/*
 * Builds a SuperhearingState from the device's hearing-mode list and from settings read by
 * DeviceController coroutines on its io dispatcher. The transparency setting and volume are always
 * read. The ANC state is read only when HearingModeAncOff is listed, and the ANC volume only when
 * HearingModeAnc is listed as well.
 */
package app.hearing

import app.hearing.data.AncStateCheckCoroutine
import app.hearing.data.DeviceController
import app.hearing.data.StateLoadCoroutine
import app.hearing.data.ThresholdCoroutine
import app.hearing.model.HearingModeAnc
import app.hearing.model.HearingModeAncOff
import app.hearing.model.HearingModeTransparency
import app.hearing.model.SuperhearingMode
import app.hearing.model.SuperhearingState
import kotlinx.coroutines.withContext

internal class HearingModeStateUseCase(private val hearingModesRepository: DeviceController) {

    suspend operator fun invoke(): SuperhearingState {
        val deviceHearingModes = hearingModesRepository.fetchDevices()
        val isTransparencyAvailable = deviceHearingModes.contains(HearingModeTransparency)
        with(hearingModesRepository.coroutineDispatchers) {
            // The first value tells whether transparency is on and the second is its volume.
            val (transparencySetting, transparencyVolume) = withContext(io, ThresholdCoroutine(hearingModesRepository))
            return when {
                // Without HearingModeAncOff, ANC is never checked, and the transparency volume is
                // kept even when the mode is OFF.
                !deviceHearingModes.contains(HearingModeAncOff) ->
                    SuperhearingState(
                        if (transparencySetting) SuperhearingMode.TRANSPARENCY else SuperhearingMode.OFF,
                        transparencyVolume)
                else -> {
                    val ancState = withContext(io, AncStateCheckCoroutine(hearingModesRepository))
                    val ancVolume =
                        if (deviceHearingModes.contains(HearingModeAnc))
                            withContext(io, StateLoadCoroutine(hearingModesRepository)) else null
                    // ANC takes priority, so ancState and transparencySetting both true give ANC.
                    val hearingMode = when {
                        ancState -> SuperhearingMode.ANC
                        transparencySetting -> SuperhearingMode.TRANSPARENCY
                        else -> SuperhearingMode.OFF
                    }

                    val gain =
                        if (ancState)
                            // This branch always has HearingModeAncOff, so active ANC yields
                            // ancVolume, which is null if HearingModeAnc is absent. Otherwise the
                            // transparency volume is used only when transparency is available and
                            // on.
                            if (deviceHearingModes.contains(HearingModeAncOff)) ancVolume else null
                        else
                            if (isTransparencyAvailable && transparencySetting) transparencyVolume else null

                    SuperhearingState(hearingMode, gain)
                }
            }
        }
    }
}
