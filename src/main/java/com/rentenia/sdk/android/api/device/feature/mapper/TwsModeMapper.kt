/*
 * Maps the domain TwsMode to the API TwsMode, PAIR to PAIR and SINGLE to SINGLE.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.TwsMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class TwsModeMapper @Inject constructor() :
    Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode> {
    /**
     * There is no else branch, so a new domain mode needs an API counterpart here before the code
     * compiles.
     */
    override fun map(data: TwsMode): com.rentenia.sdk.android.api.model.tws.TwsMode = when (data) {
        TwsMode.PAIR -> com.rentenia.sdk.android.api.model.tws.TwsMode.PAIR
        TwsMode.SINGLE -> com.rentenia.sdk.android.api.model.tws.TwsMode.SINGLE
    }
}
