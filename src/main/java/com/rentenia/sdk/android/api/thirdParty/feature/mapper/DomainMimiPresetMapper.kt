/*
 * Converts an API-model MimiPreset into the thirdParty entity MimiPreset by passing its id and
 * payload to the entity constructor.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class DomainMimiPresetMapper @Inject constructor()
    : Mapper<MimiPreset, com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset> {
    /**
     * No field is transformed or validated on the way.
     */
    override fun map(data: MimiPreset): com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset =
        com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset(data.id, data.payload)

}
