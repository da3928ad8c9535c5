/*
 * Converts model presets to and from core equalizer presets. The preset index becomes the id and a
 * custom flag, and each band is delegated to the injected band mapper.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.feature.domain.PresetIndexImpl
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class PluginPresetMapper @Inject constructor(
    private val bandsMapper: Mapper<BandInfo, CoreEqualizerBand>
) : Mapper<Preset, CoreEqualizerPreset> {

    override fun map(data: Preset): CoreEqualizerPreset {
        return CoreEqualizerPreset(
            id = data.currentPresetIndex.index,
            isCustom = !data.currentPresetIndex.isFactoryIndex,
            name = data.name,
            bands = data.currentPreset?.map { bandsMapper.map(it) }.orEmpty())
    }

    override fun reverseMap(data: CoreEqualizerPreset): Preset {
        // Only name, index and bands are set on the fresh Preset; no master gain is assigned here.
        return Preset().also { preset ->
            preset.name = data.name
            preset.currentPresetIndex = PresetIndexImpl(isFactory = !data.isCustom, index = data.id)
            preset.currentPreset = data.bands.map { bandsMapper.reverseMap(it) }
        }
    }
}
