/*
 * Maps the side tone domain ON or OFF state back onto the common state of the same name.
 */
package com.rentenia.sdk.android.api.sidetone.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.domain.entity.State as DomainState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() :
    Mapper<DomainState, State> {

    override fun map(data: DomainState): State {
        // The exhaustive when has no else branch, so a new enum constant must be added here.
        return when(data) {
            DomainState.ON -> State.ON
            DomainState.OFF -> State.OFF
        }
    }
}
