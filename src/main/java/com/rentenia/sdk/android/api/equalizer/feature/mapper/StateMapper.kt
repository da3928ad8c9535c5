/*
 * Converts between the public State enum and the equalizer domain State, in both directions, by
 * matching constant names. If a name has no counterpart, first() throws NoSuchElementException.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.equalizer.domain.entity.State as Domain_State

internal class StateMapper @Inject constructor() :
    Mapper<State, Domain_State> {

    override fun map(data: State): Domain_State =
        Domain_State.entries.first { it.name == data.name }

    override fun reverseMap(data: Domain_State): State =
        State.entries.first { it.name == data.name }

}
