/*
 * Maps a domain earbuds status (UNKNOWN, PAIR or SINGLE) to the API constant of the same name.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class EarbudsStatusMapper @Inject constructor() :
    Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus> {
    /**
     * UNKNOWN is passed through as UNKNOWN rather than rejected, so callers receive it as an
     * ordinary value; the `when` must cover every constant.
     */
    override fun map(data: EarbudsStatus): com.rentenia.sdk.android.api.model.device.EarbudsStatus =
        when (data) {
            EarbudsStatus.UNKNOWN -> com.rentenia.sdk.android.api.model.device.EarbudsStatus.UNKNOWN
            EarbudsStatus.PAIR -> com.rentenia.sdk.android.api.model.device.EarbudsStatus.PAIR
            EarbudsStatus.SINGLE -> com.rentenia.sdk.android.api.model.device.EarbudsStatus.SINGLE
        }
}
