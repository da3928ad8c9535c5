/*
 * Converts an API Filter into a domain Filter.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainFilterMapper @Inject constructor():Mapper<Filter, com.rentenia.sdk.android.api.audio.domain.entity.Filter> {
    override fun map(data: Filter): com.rentenia.sdk.android.api.audio.domain.entity.Filter {
        // The domain Filter is looked up by filterNumber, then its gain is overwritten with the
        // plain value unwrapped from the API gain. Every other field comes from the lookup, not
        // from data.
        return com.rentenia.sdk.android.api.audio.domain.entity.Filter.getFilterByNumber(data.filterNumber).apply {
            gain = data.gain.value
        }
    }
}
