/*
 * Converts an API FilterState into a domain FilterState: the ON/OFF State goes through the
 * injected API-to-domain State mapper, while the filter is assigned across as it is.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.common.State as ApiState
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainFilterStateMapper @Inject constructor(
    private val mapper: Mapper<ApiState, DomainState>
) : Mapper<FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState> {

    override fun map(data: FilterState): com.rentenia.sdk.android.api.audio.domain.entity.FilterState {
        // State is passed to the constructor and filter is set afterwards in apply, with no filter
        // mapper applied to it.
        return com.rentenia.sdk.android.api.audio.domain.entity.FilterState(
            mapper.map(data.state)
        ).apply {
            filter = data.filter
        }
    }
}
