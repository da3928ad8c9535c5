/*
 * Reverses InsertionModeMapper by reading a device mode back as a State: AUTO becomes ON and
 * AUTO_FAKE becomes OFF.
 */
package com.rentenia.sdk.android.wear.domain.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import javax.inject.Inject

class InsertionModeToStateMapper @Inject constructor() : Mapper<InsertionMode, State> {
    override fun map(data: InsertionMode): State {
        return when (data) {
            InsertionMode.INSERTION_MODE_AUTO -> State.ON
            InsertionMode.INSERTION_MODE_AUTO_FAKE -> State.OFF
            // UNKNOWN and FORCED have no State, so map throws MsdkException, and callers reading a
            // forced mode must handle that error.
            InsertionMode.INSERTION_MODE_UNKNOWN,
            InsertionMode.INSERTION_FORCED -> throw MsdkException("unknown insertion mode")
        }
    }
}
