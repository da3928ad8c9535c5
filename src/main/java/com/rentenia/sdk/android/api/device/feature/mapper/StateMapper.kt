/*
 * Maps the domain on/off state to the common API state, ON to ON and OFF to OFF.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class StateMapper @Inject constructor() :
    Mapper<State, com.rentenia.sdk.android.api.model.common.State> {
    /**
     * Because both constants are covered, this `when` compiles without an else branch.
     */
    override fun map(data: State): com.rentenia.sdk.android.api.model.common.State = when (data) {
        State.ON -> com.rentenia.sdk.android.api.model.common.State.ON
        State.OFF -> com.rentenia.sdk.android.api.model.common.State.OFF
    }
}
