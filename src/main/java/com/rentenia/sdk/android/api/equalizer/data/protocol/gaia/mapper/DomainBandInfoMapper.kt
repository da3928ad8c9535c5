/*
 * Converts one DebugLogKeys value from the music processing data into a domain BandInfo. It reads
 * the frequency, q and gain, and widens each to Float in that order.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.mapper

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.Band as DebugLogKeys
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.utils.mapper.Mapper

internal class DomainBandInfoMapper : Mapper<DebugLogKeys, BandInfo> {

    override fun map(data: DebugLogKeys): BandInfo {
        data.apply {
            return BandInfo(
                frequency.toFloat(),
                q.toFloat(),
                gain.toFloat()
            )
        }
    }
}
