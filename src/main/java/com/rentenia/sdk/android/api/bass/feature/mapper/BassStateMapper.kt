/*
 * Converts a bass reading from the domain entity to the API model. The nested state enum goes
 * through an injected mapper, such as StateMapper, and the level fields are copied across
 * unchanged.
 */
package com.rentenia.sdk.android.api.bass.feature.mapper

import com.rentenia.sdk.android.api.bass.domain.entity.BassState
import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class BassStateMapper @Inject constructor(
    private val mapper: Mapper<State, com.rentenia.sdk.android.api.model.common.State>
) : Mapper<BassState, com.rentenia.sdk.android.api.model.bass.BassState>{
    /**
     * A null state stays null, and only a present state goes through the injected mapper.
     */
    override fun map(data: BassState): com.rentenia.sdk.android.api.model.bass.BassState {
        return com.rentenia.sdk.android.api.model.bass.BassState(
            state = data.state?.let { mapper.map(it) },
            level = data.level,
            levelPercentage = data.levelPercentage
        )
    }
}
