/*
 * Maps the common API on/off state to the domain state, the reverse of StateMapper in this
 * package.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainStateMapper @Inject constructor() :
    Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State> {
    /**
     * This `when` is exhaustive: ON and OFF each map to the constant of the same name, and a new
     * constant breaks the build here.
     */
    override fun map(data: State): com.rentenia.sdk.android.api.device.domain.entity.State =
        when (data) {
            State.ON -> com.rentenia.sdk.android.api.device.domain.entity.State.ON
            State.OFF -> com.rentenia.sdk.android.api.device.domain.entity.State.OFF
        }
}
