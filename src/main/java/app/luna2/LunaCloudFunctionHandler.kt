/*
 * Turns a cloud function message into a headset or media action. The name is looked up in
 * FunctionRegistry first. If that finds nothing, a name ending in "_equalizer_mode" becomes an
 * Equalizer2 built from the part before that ending, and any other unknown name is logged and
 * dropped. Equalizer requests go to applyEqualizerMode, which fills the preset list cached on
 * RenteniaSdkRepository, applies the match and only then updates the agent context. Audio mode
 * changes run on the IO dispatcher, while volume and media commands are passed to the repository.
 */
package app.luna2

import anc.AncMode
import anc.AudioGainControl
import app.assistant3.AudioModeFunction
import app.assistant3.Equalizer2
import app.assistant3.FunctionRegistry
import app.assistant3.MediaControl
import app.assistant3.VoiceFunction
import app.assistant3.VolumeFunction
import app.audio.flow.AgentContextUpdater
import app.di12.AppContainer
import app.holders.CloudFunctionHandler
import app.logging.Logger2
import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import com.rentenia.feature.luna.domain.dto.CloudMessage
import control.ControlAction
import app.equalizer.EqualizerCallback
import kotlinx.coroutines.withContext

internal class LunaCloudFunctionHandler(
    private val renteniaSdkRepository: RenteniaSdkRepository,
    private val updateAgentConfigUseCase: AgentContextUpdater
) : CloudFunctionHandler {

    override suspend fun handleCloudFunction(function: CloudMessage.Function) {
        // use cloudName to search
        var functionResult: VoiceFunction? = FunctionRegistry.functionsByName[function.name] as VoiceFunction?
        //If functionResult is null, check if should be equalizer
        if (functionResult == null) {
            // Lowercasing makes both the suffix check and the later preset match ignore case, so
            // "Rock_Equalizer_Mode" is treated like "rock_equalizer_mode".
            val lowerCaseFunctionName = function.name.lowercase()

            val equalizerModeSuffix = "_equalizer_mode"
            if (lowerCaseFunctionName.endsWith(equalizerModeSuffix)) {
                // The suffix is 15 characters long, so "bass_boost_equalizer_mode" becomes the ID
                // "bass_boost".
                functionResult = Equalizer2(
                    lowerCaseFunctionName.dropLast(equalizerModeSuffix.length)
                )
            }
        }
        if (functionResult == null) {
            Logger2.instance.debug("LNA | LunaCloudFunctionsRepository | No handler found for cloudName: ${function.name}. Nothing triggers on AppKit side")
            return
        }
        // This check comes before the when because the when has no Equalizer2 branch.
        if (functionResult is Equalizer2) {
            applyEqualizerMode(functionResult.equalizerID)
            return
        }
        // The when is used as a statement, so a registered function that matches no branch does
        // nothing.
        when (functionResult) {
            is AudioModeFunction -> {
                when (functionResult) {
                    AudioModeFunction.TurnAncOn -> {
                        // ANC and transparency changes each switch to the repository's IO
                        // dispatcher.
                        withContext(renteniaSdkRepository.coroutineDispatchers.io) {
                            setAncMode(true)
                        }
                    }

                    AudioModeFunction.TurnAncOff -> {
                        withContext(renteniaSdkRepository.coroutineDispatchers.io) {
                            setAncMode(false)
                        }

                    }

                    AudioModeFunction.TurnTransparencyOn -> {
                        // The control is looked up again on every call, and the as? cast means a
                        // device without AudioGainControl does nothing.
                        withContext(renteniaSdkRepository.coroutineDispatchers.io) {
                            (AppContainer.getDevice().controls[AudioGainControl::class.java] as? AudioGainControl)
                                ?.setMode(AncMode.TRANSPARENCY)
                        }

                    }

                    // Turning transparency off sets the mode to OFF and does not restore the mode
                    // that was active before.
                    AudioModeFunction.TurnTransparencyOff -> {
                        withContext(renteniaSdkRepository.coroutineDispatchers.io) {
                            (AppContainer.getDevice().controls[AudioGainControl::class.java] as? AudioGainControl)
                                ?.setMode(AncMode.OFF)
                        }

                    }
                }
            }

            VolumeFunction.Up -> {
                renteniaSdkRepository.sendMediaKey(ControlAction.VOLUME_UP)

            }

            VolumeFunction.Down -> {
                renteniaSdkRepository.sendMediaKey(ControlAction.VOLUME_DOWN)

            }

            // Both calls first check the stored playback flag and then retry the toggle, as
            // described in RenteniaSdkRepository.
            MediaControl.StartMusic -> renteniaSdkRepository.playMedia()
            MediaControl.StopMusic -> renteniaSdkRepository.pauseMedia()
            MediaControl.NextSong -> {
                renteniaSdkRepository.sendMediaKey(ControlAction.MEDIA_NEXT)

            }

            MediaControl.PreviousSong -> {
                renteniaSdkRepository.sendMediaKey(ControlAction.MEDIA_PREVIOUS)

            }
        }
    }

    suspend fun applyEqualizerMode(equalizerID: String) {
        val applied = withContext(renteniaSdkRepository.coroutineDispatchers.io) {

            // return@withContext leaves only this block with false. The agent context below is then
            // not updated when the control or preset is missing.
            val equalizerCallback =
                AppContainer.getDevice().controls[EqualizerCallback::class.java] as? EqualizerCallback
                    ?: return@withContext false
            // Presets are loaded from the device once and kept on the repository. An empty result
            // leaves the list empty, so the next call loads it again.
            if (renteniaSdkRepository.presets.isEmpty()) {
                renteniaSdkRepository.presets =
                    equalizerCallback.loadPresetList()
            }
            // Each preset name is lowercased and its spaces become underscores before comparing
            // with equalizerID, so "Bass Boost" matches "bass_boost". The first match wins.
            val matchingPreset = renteniaSdkRepository.presets.firstOrNull { preset ->
                val lowerPresetId = preset.name.lowercase()
                val underscoredPresetId = lowerPresetId.replace(" ", "_")
                val equalizerId = underscoredPresetId + "_equalizer_mode"
                underscoredPresetId == equalizerID
            } ?: return@withContext false
            Logger2.instance.debug("LNA | setEqPreset | Setting preset: ${matchingPreset.name}")
            equalizerCallback.applyPreset(matchingPreset)
            true
        }
        if (!applied) return
        // The suffix is added back so the agent context gets the full cloud name, for example
        // "bass_boost_equalizer_mode".
        val agentContextConfig = AgentContextConfig(
            currentEqualizer = "${equalizerID}_equalizer_mode"
        )
        updateAgentConfigUseCase.updateAgentContext(agentContextConfig)
    }

}
