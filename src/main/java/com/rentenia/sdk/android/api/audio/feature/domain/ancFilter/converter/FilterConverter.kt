/*
 * Checks requested filter numbers against the counts in AncTransparencyInfo and falls back to
 * filter 1 when a number is out of range.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import javax.inject.Inject

class FilterConverter @Inject constructor() {

    fun getRpcAncFilterNumber(coreFilterNumber: Int, ancTransparencyInfo: AncTransparencyInfo): Int {
        // With ancFilterCount 3, an input of 0 or 4 gives 1 and an input of 2 stays 2, so zero and
        // negative numbers also fall back.
        return if (coreFilterNumber <= 0 || coreFilterNumber > ancTransparencyInfo.ancFilterCount) {
            1
        } else {
            coreFilterNumber
        }
    }

    fun getRpcTransparencyFilterNumber(coreFilter: Int, ancTransparencyInfo: AncTransparencyInfo): Filter {
        // Only the upper bound is checked, so any value not above transparencyFilterCount is
        // passed to getFilterByNumber unchanged.
        return if (coreFilter <= ancTransparencyInfo.transparencyFilterCount) {
            Filter.getFilterByNumber(coreFilter)
        } else {
            Filter.getFilterByNumber(1)
        }
    }

}
