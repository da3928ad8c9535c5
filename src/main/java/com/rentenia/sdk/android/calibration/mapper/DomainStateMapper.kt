/*
 * Inverse of StateMapper: turns a public state into the internal state constant with the same
 * name.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.common.State as PublicState

internal class DomainStateMapper @Inject constructor(): Mapper<PublicState, State> {
    /**
     * Throws NoSuchElementException if the two enums' names diverge.
     */
    override fun map(data: PublicState): State =
        State.values().first { it.name == data.name}
}
