/*
 * Converts between model bands and core equalizer bands, which carry only frequency and relative
 * gain.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class PluginBandInfoMapper @Inject constructor() : Mapper<BandInfo, CoreEqualizerBand> {

    override fun map(data: BandInfo): CoreEqualizerBand {
        // A band without a relative gain is sent as a default Gain().
        return CoreEqualizerBand(data.frequency, data.relativeGain ?: Gain())
    }

    override fun reverseMap(data: CoreEqualizerBand): BandInfo {
        // The core band holds no Q or absolute gain, so fixed values fill them, and the values
        // lost in map are not recovered.
        return BandInfo(
            frequency = data.frequency,
            qValue = 1f,
            gain = -1f,
            relativeGain = data.relativeGain)
    }
}
