/*
 * Converts a domain Filter into an API Filter, the reverse of DomainFilterMapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class FilterMapper @Inject constructor() :
    Mapper<com.rentenia.sdk.android.api.audio.domain.entity.Filter, Filter> {
    override fun map(data: com.rentenia.sdk.android.api.audio.domain.entity.Filter): Filter {
        // The API filter is looked up by number, and the value inside its gain object is set from
        // the domain's plain gain.
        return Filter.getFilterByNumber(data.filterNumber).apply {
            gain.value = data.gain
        }
    }
}
