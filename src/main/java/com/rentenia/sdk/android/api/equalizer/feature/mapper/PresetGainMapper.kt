/*
 * Derives a preset's displayed master gain from the first GainRangeAttribute of the "eq" feature,
 * converting relative or absolute master gain through GainConverter.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import javax.inject.Named

internal class PresetGainMapper @Inject constructor(
    @Named("eq") private val eqFeature: Feature?,
    private val gainConverter: GainConverter
) : Mapper<Preset, Float?> {

    /**
     * Resolved once when the mapper is built. BandInfoMapper and PresetMapper search on each call
     * instead.
     */
    private val gainRangeAttribute = eqFeature?.attributes.orEmpty()
        .filterIsInstance<GainRangeAttribute>()
        .firstOrNull()

    override fun map(data: Preset): Float? {
        val masterGain = data.masterGain
        // Without a range, the stored master gain is returned unchanged, including null.
        val attribute = gainRangeAttribute ?: return masterGain
        val relativeMasterGain = data.relativeMasterGain
        // A relative master gain takes precedence over the absolute one. When both are null the
        // result falls back to the null master gain.
        val displayGain = when {
            relativeMasterGain != null -> {
                gainConverter.convertToAbsoluteGain(attribute, relativeMasterGain.value.toFloat())
            }
            masterGain != null -> {
                gainConverter.resolveAbsoluteGain(attribute, masterGain)
            }
            else -> {
                null
            }
        }
        return displayGain ?: masterGain
    }
}
