/*
 * Maps the domain preset state to the model EqState. Off maps to Off, and an active state carries
 * its preset converted back through PresetMapper.reverseMap.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class EqStateMapper @Inject constructor(
    private val presetMapper: PresetMapper
) : Mapper<EqPresetState, EqState> {

    override fun map(data: EqPresetState): EqState {
        // The when has no else, so a new EqPresetState subtype will not compile until it is
        // handled here.
        return when (data) {
            is EqPresetState.Off -> EqState.Off
            is EqPresetState.Active -> EqState.Active(presetMapper.reverseMap(data.preset))
        }
    }
}
