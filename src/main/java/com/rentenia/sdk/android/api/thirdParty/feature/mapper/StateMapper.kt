/*
 * Converts a thirdParty entity State back into the API-model State by matching constant names,
 * reversing DomainStateMapper.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() : Mapper<State, com.rentenia.sdk.android.api.model.common.State> {
    /**
     * values() builds a new array on each call, and a missing name throws NoSuchElementException.
     */
    override fun map(data: State): com.rentenia.sdk.android.api.model.common.State =
        com.rentenia.sdk.android.api.model.common.State.values().first{ it.name == data.name }

}
