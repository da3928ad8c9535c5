/*
 * Converts whole presets between model and domain forms by composing the index, band, name and
 * master-gain mappers. map delegates master gain to gainMapper and each band to bandInfoMapper.
 * reverseMap rebuilds a model Preset, naming it through presetNameMapper. When the "eq" feature
 * has a GainRangeAttribute, it also turns the domain master gain into a relative gain and a
 * rounded display gain.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.round
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo as RenteniaBandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset as RenteniaPreset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex as RenteniaPresetIndex

/**
 * Rounds display gain to one decimal: 1.26 times 10 is 12.6, round gives 13.0, and dividing gives
 * 1.3.
 */
private const val GAIN_PRECISION = 10

internal class PresetMapper @Inject constructor(
    @Named("eq") private val eqFeature: Feature?,
    private val presetIndexMapper: Mapper<PresetIndex, RenteniaPresetIndex>,
    private val bandInfoMapper: Mapper<BandInfo, RenteniaBandInfo>,
    private val presetNameMapper: Mapper<RenteniaPreset, String>,
    private val gainConverter: GainConverter,
    private val gainMapper: Mapper<Preset, Float?>
) : Mapper<Preset, RenteniaPreset> {

    override fun map(data: Preset): RenteniaPreset {
        return RenteniaPreset(presetIndexMapper.map(data.currentPresetIndex)).also { preset ->
            preset.masterGain = gainMapper.map(data)
            // A null band list stays null rather than becoming empty.
            preset.currentPreset = data.currentPreset?.map { bandInfoMapper.map(it) }
        }
    }
    override fun reverseMap(data: RenteniaPreset): Preset {
        return Preset().also { preset ->
            preset.currentPresetIndex = presetIndexMapper.reverseMap(data.currentPresetIndex)
            preset.name = presetNameMapper.map(data)
            preset.currentPreset = data.currentPreset?.map { bandInfoMapper.reverseMap(it) }

            // Master gain fields are assigned only when both a range attribute and a domain master
            // gain exist. Otherwise the fresh Preset keeps its constructed values for both.
            getGainRangeAttribute()?.let {  gainRangeAttributes ->
                data.masterGain?.let { masterGain ->
                    val relativeMasterGain = gainConverter.convertToRelativeGain(
                        attr = gainRangeAttributes,
                        absoluteGain = masterGain
                    )
                    // The relative value comes from the unrounded domain gain. The display gain is
                    // then rebuilt from that relative value and rounded.
                    preset.relativeMasterGain = Gain(relativeMasterGain.toDouble())
                    // Round the display gain to one decimal place
                    preset.masterGain = round(
                        gainConverter
                            .resolveScaledAbsoluteGain(gainRangeAttributes, relativeMasterGain)
                            .times(GAIN_PRECISION)
                    ).div(GAIN_PRECISION)
                }
            }
        }
    }

    /**
     * Returns the first GainRangeAttribute of the feature, or null when the feature or its
     * attribute list is null or holds none.
     */
    private fun getGainRangeAttribute(): GainRangeAttribute? {
        return eqFeature?.attributes?.firstOrNull { it is GainRangeAttribute }
            as GainRangeAttribute?
    }
}
