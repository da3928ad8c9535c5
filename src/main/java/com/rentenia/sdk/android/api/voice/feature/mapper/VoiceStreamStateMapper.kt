/*
 * Maps the domain VoiceStreamState to the API-model enum by constant name; this class overrides
 * only map, not reverseMap.
 */
package com.rentenia.sdk.android.api.voice.feature.mapper

import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class VoiceStreamStateMapper @Inject constructor() :
    Mapper<VoiceStreamState, com.rentenia.sdk.android.api.model.voice.VoiceStreamState> {
    override fun map(data: VoiceStreamState): com.rentenia.sdk.android.api.model.voice.VoiceStreamState {
        // first throws NoSuchElementException if the API enum has no constant with this name.
        return com.rentenia.sdk.android.api.model.voice.VoiceStreamState.entries.first { it.name == data.name }
    }
}
