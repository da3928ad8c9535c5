/*
 * Maps API State to domain State one to one: ON to ON and OFF to OFF.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.common.State as ApiState
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainStateMapper @Inject constructor() : Mapper<ApiState, DomainState> {
    override fun map(data: ApiState): DomainState {
        // There is no else branch, so a new ApiState constant makes this when non-exhaustive and
        // stops compilation until it is mapped.
        return when (data) {
            ApiState.ON -> DomainState.ON
            ApiState.OFF -> DomainState.OFF
        }
    }
}
