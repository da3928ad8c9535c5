/*
 * Reads an insertion state as a State: INSERTED is ON and OUTSIDE is OFF.
 */
package com.rentenia.sdk.android.wear.domain.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.domain.entity.InsertionState
import javax.inject.Inject

class InsertionStateMapper @Inject constructor(): Mapper<InsertionState, State>{
    override fun map(data: InsertionState): State {
        return when(data) {
            InsertionState.INSERTION_STATE_INSERTED -> State.ON
            InsertionState.INSERTION_STATE_OUTSIDE -> State.OFF
            // UNKNOWN has no State, so map throws MsdkException rather than guessing ON or OFF,
            // and an unreadable state reaches callers as an error.
            InsertionState.INSERTION_STATE_UNKNOWN -> throw MsdkException("unknown insertion state")
        }
    }
}
