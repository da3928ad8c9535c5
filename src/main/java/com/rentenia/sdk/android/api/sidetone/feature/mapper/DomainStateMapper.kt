/*
 * Maps the common ON or OFF state onto the side tone domain state of the same name.
 */
package com.rentenia.sdk.android.api.sidetone.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.domain.entity.State as DomainState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainStateMapper @Inject constructor() :
    Mapper<State, DomainState> {

    override fun map(data: State): DomainState {
        // The exhaustive when has no else branch, so a new enum constant must be added here.
        return when(data) {
            State.ON -> DomainState.ON
            State.OFF -> DomainState.OFF
        }
    }
}
