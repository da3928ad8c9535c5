/*
 * Converts a thirdParty entity MimiPreset back into the API-model MimiPreset, the reverse of
 * DomainMimiPresetMapper.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class MimiPresetMapper @Inject constructor()
    : Mapper<MimiPreset, com.rentenia.sdk.android.api.model.mimi.MimiPreset> {
    /**
     * Passes id and payload straight to the constructor without change.
     */
    override fun map(data: MimiPreset): com.rentenia.sdk.android.api.model.mimi.MimiPreset =
        com.rentenia.sdk.android.api.model.mimi.MimiPreset(data.id, data.payload)

}
