/*
 * Turns a State into the insertion mode to request: ON gives AUTO and OFF gives AUTO_FAKE.
 */
package com.rentenia.sdk.android.wear.domain.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import javax.inject.Inject

class InsertionModeMapper @Inject constructor() : Mapper<State, InsertionMode> {
    override fun map(data: State): InsertionMode {
        // There is no else branch, so adding a State value makes this fail to compile.
        return when (data) {
            State.ON -> InsertionMode.INSERTION_MODE_AUTO
            State.OFF -> InsertionMode.INSERTION_MODE_AUTO_FAKE
        }
    }
}
