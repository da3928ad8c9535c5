/*
 * Translates the domain state enum to the API model state enum by constant name, the reverse of
 * DomainStateMapper.
 */
package com.rentenia.sdk.android.api.bass.feature.mapper

import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class StateMapper @Inject constructor() : Mapper<State, com.rentenia.sdk.android.api.model.common.State> {
    override fun map(data: State): com.rentenia.sdk.android.api.model.common.State {
        // first throws NoSuchElementException if no model constant shares the name.
        return com.rentenia.sdk.android.api.model.common.State.values().first { it.name == data.name }
    }
}
