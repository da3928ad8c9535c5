/*
 * Keeps an in-memory list of equalizer presets in a StateFlow, filled by fetching presets from
 * Equalizer.equalizerApi and converting each one to the domain EqPreset. Fetching, saving and
 * selecting each emit a fresh list into that flow, so anyone observing it sees every change.
 * Selecting sets the selected flags locally first, waits, and then reloads from the API. clear
 * empties the list until the next fetch.
 */
package com.rentenia.feature.equalizer.data.repository

import coroutines.CoroutineDispatchers
import app.equalizer.BandSetting
import app.equalizer.PresetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rentenia.feature.equalizer.Equalizer
import com.rentenia.feature.equalizer.domain.dto.EqBand
import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.repository.EqualizerRepository

internal class EqualizerRepositoryImpl(
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers
) : EqualizerRepository {
    /**
     * Starts empty, so subscribers see an empty list until the first fetch completes and again
     * after clear.
     */
    private val presetsStateFlow: MutableStateFlow<List<EqPreset>> =
        MutableStateFlow(emptyList())

    override fun clear() {
        presetsStateFlow.value = emptyList()
    }

    override fun isAudioStreamRequired(): Boolean =
        Equalizer.equalizerApi.isAudioStreamRequired

    /**
     * Truncates DOMAIN_GAIN_RANGE to Int, so 11.0 becomes 11 steps.
     */
    override suspend fun getSteps(): Int = DOMAIN_GAIN_RANGE.toInt()

    /**
     * Unlike reloadPresets, runs on the caller's context rather than dispatchers.dispatcher, and
     * emits the mapped list before returning it.
     */
    override suspend fun getPresets(): List<EqPreset> {
        return Equalizer.equalizerApi.getPresets()
            .map { it.toDomain() }
            .also { presetsStateFlow.emit(it) }
    }

    override suspend fun observePresets(): StateFlow<List<EqPreset>> {
        // The reload is launched in the injected scope, so the flow is returned at once, and
        // collectors may first see the current or empty list.
        scope.launch {
            reloadPresets()
        }

        return presetsStateFlow
    }

    override suspend fun savePreset(preset: EqPreset) {
        withContext(dispatchers.dispatcher) {
            Equalizer.equalizerApi.savePreset(preset.toRequest())
            reloadPresets()
        }
    }

    override suspend fun selectPreset(preset: EqPreset) {
        withContext(dispatchers.dispatcher) {
            Equalizer.equalizerApi.selectPreset(preset.toRequest())
            // Mark the chosen preset as selected locally before reloading from the device
            presetsStateFlow.value = presetsStateFlow.value.map { p ->
                if (p.presetIndex == preset.presetIndex) {
                    // Every entry whose presetIndex matches is marked selected and every other
                    // entry unselected, so observers see the choice before the API is read again.
                    p.copy(isSelected = true)
                } else {
                    p.copy(isSelected = false)
                }
            }
            // Waits 300 ms before re-reading, then reloadPresets replaces these local flags with
            // whatever the API reports.
            delay(300)
            reloadPresets()
        }
    }

    /**
     * Shared by observePresets, savePreset and selectPreset; it replaces the whole list in the
     * flow with the fetched presets.
     */
    private suspend fun reloadPresets(): List<EqPreset> = withContext(dispatchers.dispatcher) {
        return@withContext Equalizer.equalizerApi.getPresets()
            .map { it.toDomain() }
            .also { presetsStateFlow.emit(it) }
    }

    private fun PresetRequest.toDomain(): EqPreset {
        return EqPreset(
            presetIndex = presetIndex,
            nameResId = nameResId,
            iconResId = iconResId,
            isCustom = isCustom,
            isSelected = isSelected,
            bands = bands.map { band ->
                EqBand(
                    nameResId = band.nameResId,
                    frequency = band.frequency,
                    gain = band.gain
                )
            }
        )
    }

    /**
     * Renames fields for the request: presetIndex goes to name, nameResId to titleRes, and band
     * gain to level.
     */
    private fun EqPreset.toRequest(): PresetRequest {
        return PresetRequest(
            name = presetIndex,
            titleRes = nameResId,
            iconRes = iconResId,
            isCustom = isCustom,
            isSelected = isSelected,
            bands = bands.map { band ->
                BandSetting(
                    labelRes = band.nameResId,
                    frequency = band.frequency,
                    level = band.gain
                )
            }
        )
    }

    companion object {
        private const val DOMAIN_GAIN_RANGE = 11.0
    }
}
