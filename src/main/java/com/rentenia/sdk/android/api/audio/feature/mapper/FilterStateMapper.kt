/*
 * Converts a domain FilterState into an API FilterState, the reverse of DomainFilterStateMapper:
 * State goes through the injected domain-to-API mapper and filter is assigned unchanged.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.model.common.State as ApiState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * The constructor is internal, so only code in this module can create it directly.
 */
class FilterStateMapper @Inject internal constructor(private val mapper: Mapper<DomainState, ApiState>) :
    Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, FilterState> {
    override fun map(data: com.rentenia.sdk.android.api.audio.domain.entity.FilterState): FilterState {
        return FilterState(mapper.map(data.state)).apply {
            filter = data.filter
        }
    }
}
