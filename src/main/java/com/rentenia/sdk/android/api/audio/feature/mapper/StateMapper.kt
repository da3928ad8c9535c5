/*
 * Maps domain State to API State one to one, the reverse of DomainStateMapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.model.common.State as ApiState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() : Mapper<DomainState, ApiState> {
    override fun map(data: DomainState): ApiState {
        // This when is exhaustive without an else, so a new DomainState constant must be added
        // here before the code compiles.
        return when (data) {
            DomainState.ON -> ApiState.ON
            DomainState.OFF -> ApiState.OFF
        }
    }
}
