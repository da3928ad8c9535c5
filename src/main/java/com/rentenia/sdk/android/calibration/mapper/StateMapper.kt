/*
 * Turns an internal state into the public state constant with the same name; DomainStateMapper
 * does the reverse, so both enums must keep identical names.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.common.State as PublicState

internal class StateMapper @Inject constructor() : Mapper<State, PublicState> {
    override fun map(data: State): PublicState =
        PublicState.values().first { it.name == data.name }
}
