/*
 * Turns an equalizer Preset into a display name. A non-blank name on the preset is used as is;
 * otherwise the name comes from the eq feature's preset-names attribute, keyed by the current
 * preset index; otherwise a name is generated from the index.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import javax.inject.Named

internal class PresetNameMapper @Inject constructor(@Named("eq") eqFeature: Feature?) :
    Mapper<Preset, String> {
    /**
     * Resolved once, on first use. The first attribute of this type is kept, and a missing feature
     * or attribute leaves this null.
     */
    private val eqPresetNamesAttribute: EqPresetNamesAttribute? by lazy {
        eqFeature?.attributes
            ?.firstOrNull { it is EqPresetNamesAttribute } as? EqPresetNamesAttribute
    }

    override fun map(data: Preset): String {
        if (!data.name.isBlank()) {
            return data.name
        }
        val presets = eqPresetNamesAttribute?.presetNames
        return if (!presets.isNullOrEmpty()) {
            // If the lookup yields null, the generated name is used instead.
            presets[data.currentPresetIndex.index] ?: getDefaultPresetName(data.currentPresetIndex)
        } else {
            getDefaultPresetName(data.currentPresetIndex)
        }
    }

    private fun getDefaultPresetName(presetIndex: PresetIndex): String {
        // A factory index gets "Preset " plus its id, so id 3 gives "Preset 3". Any other index is
        // named "Custom".
        return if (presetIndex.isFactoryIndex) {
            "Preset ${presetIndex.id}"
        } else {
            "Custom"
        }
    }
}
