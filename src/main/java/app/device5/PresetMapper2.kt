/*
 * Adapts the device SDK's equalizer to the app's EqualizerCallback. loadPresetList fetches every
 * preset plus the active one, stores the list in DefaultBands.defaultList and maps each preset to
 * a PresetRequest with title, icon, selection flag and band levels. applyPreset and savePreset2 go
 * the other way: they turn a PresetRequest back into a device preset index through that stored
 * list, then select the preset or write its band gains. Index lookup reads the stored list first,
 * so it relies on loadPresetList having run; until then only a numeric preset name, with
 * findPresetAsync fetching from the device, can resolve.
 */
package app.device5

import app.equalizer.BandSetting
import app.equalizer.EqualizerCallback
import app.equalizer.PresetRequest
import app.plugins.EqualizerPreset
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.eq.Preset
import kotlinx.coroutines.rx3.await
import com.rentenia.earbuds.R
import kotlin.math.roundToInt

class PresetMapper2(
    private val api: Api,
    private val audioStreamRequired: Boolean
) : EqualizerCallback {

    override val isAudioStreamRequired: Boolean
        get() = audioStreamRequired

    override suspend fun loadPresetList(): List<PresetRequest> {
        // Both requests are awaited one after the other, so the active preset is read after the
        // list and could differ if the device changes in between.
        val presets: List<Preset> = api.equalizer.presets.await()
        val activePreset = api.equalizer.activePreset.await()
        // This overwrites the shared list that resolvePresetIndex and findPresetAsync search
        // later.
        DefaultBands.defaultList = presets
        // Each band level is the relative gain times ten, rounded. A gain of 0.37 gives 3.7, which
        // rounds to 4, and a missing gain counts as 0.5, giving 5.
        return presets.map { preset ->
            val isSelected = preset.currentPresetIndex == activePreset.currentPresetIndex
            // Presets whose index passes isFactoryIndex are matched to an enum entry by name,
            // ignoring case, and may find none (null). Every other preset maps to CUSTOM.
            val enumPreset = if (preset.currentPresetIndex.isFactoryIndex()) {
                val presetName = preset.name.lowercase()
                EqualizerPreset.entries.firstOrNull { it.presetName.equals(presetName, ignoreCase = true) }
            } else {
                EqualizerPreset.CUSTOM
            }
            PresetRequest(
                name = preset.name,
                // String resource ids, keyed by the preset's ordinal
                titleRes = when (enumPreset?.ordinal) {
                    // A null entry gets its own title and, below, no icon. Ordinals 7 and 8 share
                    // one title, and any ordinal above 23 throws.
                    null -> 2132019187
                    0 -> 2132017645
                    1 -> 2132017648
                    2 -> 2132017644
                    3 -> 2132017634
                    4 -> 2132017640
                    5 -> 2132017649
                    6 -> 2132017651
                    7, 8 -> 2132017636
                    9 -> 2132017657
                    10 -> 2132017655
                    11 -> 2132017635
                    12 -> 2132017642
                    13 -> 2132017637
                    14 -> 2132017653
                    15 -> 2132017650
                    16 -> 2132017633
                    17 -> 2132017643
                    18 -> 2132017641
                    19 -> 2132017652
                    20 -> 2132017638
                    21 -> 2132017647
                    22 -> 2132017658
                    23 -> 2132017639
                    else -> throw NoWhenBranchMatchedException()
                },
                // Drawable resource ids, keyed by the preset's ordinal
                iconRes = when (enumPreset?.ordinal) {
                    null -> null
                    0 -> 2131231770
                    1 -> 2131231771
                    2 -> 2131231769
                    3 -> 2131231765
                    4 -> 2131231768
                    5 -> 2131231772
                    6 -> 2131231773
                    7, 8 -> 2131231766
                    9 -> 2131231775
                    10 -> 2131231774
                    11 -> 2131231765
                    20 -> 2131231767
                    22 -> 2131231775
                    23 -> 2131231769
                    else -> 2131231768
                },
                isCustom = preset.currentPresetIndex.isFactoryIndex().not(),
                isSelected = isSelected,
                bands = preset.currentPreset?.sortedWith(BandFrequencyComparator())?.mapIndexed { index, bandInfo ->
                    BandSetting(
                        labelRes = when (index) {
                            // Only the first five bands, after sorting by frequency, get a label;
                            // any further band gets null.
                            0 -> R.string.equalizer_band0_hz
                            1 -> R.string.equalizer_band1_hz
                            2 -> R.string.equalizer_band2_hz
                            3 -> R.string.equalizer_band3_hz
                            4 -> R.string.equalizer_band4_hz
                            else -> null
                        },
                        frequency = bandInfo.frequency,
                        level = (
                            ((bandInfo.relativeGain?.value ?: 0.5) + 0.0)
                                .div(1.0)
                                .times(10.0)
                            ).roundToInt()
                    )
                } ?: emptyList()
            )
        }
    }

    override suspend fun applyPreset(preset: PresetRequest) {
        // Either lookup failing ends the call silently, with nothing sent to the device.
        val index = resolvePresetIndex(preset) ?: return
        val targetPreset = findPresetAsync(index) ?: return
        api.equalizer.selectPreset(targetPreset.currentPresetIndex).await()
    }

    override suspend fun savePreset2(preset: PresetRequest) {
        val index = resolvePresetIndex(preset) ?: return
        val targetPreset = findPresetAsync(index) ?: return
        // Each device band takes its new level from the request band with the same frequency;
        // bands with no match keep their current gain. Level 4 becomes gain 0.4, so gains that are
        // not multiples of 0.1 come back rounded.
        val bands = targetPreset.currentPreset?.map { band ->
            val bandSetting = preset.bands.find { it.frequency == band.frequency }
            band.copy(
                band.component1(),
                band.component2(),
                0.0f,
                bandSetting?.let { Gain((it.level / 10.0) * (1.0 - 0.0) - 0.0) } ?: band.relativeGain
            )
        }
        api.equalizer.savePreset(
            Preset(
                targetPreset.currentPresetIndex,
                bands
            )
        ).await()
    }

    private fun resolvePresetIndex(preset: PresetRequest): Int? {
        // For the CUSTOM name, the first stored preset whose index fails isFactoryIndex is used,
        // whatever the other presets are called.
        if (preset.name.lowercase() == EqualizerPreset.CUSTOM.presetName) {
            return DefaultBands.defaultList.find { it.currentPresetIndex.isFactoryIndex().not() }?.currentPresetIndex?.index
        }
        // The name is matched against stored presets ignoring case. If nothing matches, a name
        // that parses as an integer is used as the index.
        return DefaultBands.defaultList.find { it.name.lowercase() == preset.name.lowercase() }?.currentPresetIndex?.index
            ?: preset.name.toIntOrNull()
    }

    suspend fun findPresetAsync(index: Int): Preset? {
        // The stored list is searched first, and a fresh device fetch happens only when it lacks
        // the index.
        return findPresetByIndex(index, DefaultBands.defaultList) ?: run {
            findPresetByIndex(index, api.equalizer.presets.await())
        }
    }

    private fun findPresetByIndex(index: Int, presets: List<Preset>): Preset? {
        return presets.find { it.currentPresetIndex.index == index }
    }
}
