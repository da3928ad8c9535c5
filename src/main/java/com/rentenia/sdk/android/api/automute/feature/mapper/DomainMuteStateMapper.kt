/*
 * Converts the model MuteState enum to the domain MuteState enum by constant name.
 */
package com.rentenia.sdk.android.api.automute.feature.mapper

import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainMuteStateMapper @Inject constructor() :
    Mapper<com.rentenia.sdk.android.api.model.autoMute.MuteState, com.rentenia.sdk.android.api.automute.domain.entity.MuteState> {

    override fun map(data: com.rentenia.sdk.android.api.model.autoMute.MuteState):
            com.rentenia.sdk.android.api.automute.domain.entity.MuteState {
        // Scans the domain constants for an equal name. A model constant with no domain
        // counterpart makes first throw NoSuchElementException.
        return com.rentenia.sdk.android.api.automute.domain.entity.MuteState
            .values().first { it.name == data.name }
    }
}
