/*
 * Reduces a trigger to the State of its autoPlayPause flag and ignores transparency; toState does
 * the Boolean to State conversion.
 */
package com.rentenia.sdk.android.wear.domain.mapper

import util.toState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger
import javax.inject.Inject

class AutoPlayStateMapper @Inject constructor(): Mapper<InsertionTrigger, State>{
    override fun map(data: InsertionTrigger): State {
        return data.autoPlayPause.toState()
    }
}
