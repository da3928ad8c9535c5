/*
 * Converts between the API-model State and the domain-entity State by matching enum constant
 * names, in both directions.
 */
package com.rentenia.sdk.android.api.voice.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() : Mapper<State, com.rentenia.sdk.android.api.voice.domain.entity.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.voice.domain.entity.State {
        // first throws NoSuchElementException when no target constant has the same name, so both
        // enums need matching names.
        return com.rentenia.sdk.android.api.voice.domain.entity.State.entries.first { it.name == data.name }
    }

    override fun reverseMap(data: com.rentenia.sdk.android.api.voice.domain.entity.State): State {
        return State.entries.first { it.name == data.name }
    }
}
