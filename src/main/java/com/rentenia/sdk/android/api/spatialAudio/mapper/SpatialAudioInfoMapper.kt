/*
 * Converts entity spatial audio info into the model-package type by copying availability as is and
 * converting the mode through the injected mapper.
 */
package com.rentenia.sdk.android.api.spatialAudio.mapper

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class SpatialAudioInfoMapper @Inject constructor(private val mapper: Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode>) :
    Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo> {
    /**
     * Any exception from the mode mapper, such as MsdkException for an unmatched name, propagates
     * here, so no model object is built for that input.
     */
    override fun map(data: SpatialAudioInfo): com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo =
        com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo(
            data.isAvailable,
            mapper.map(data.audioSourceMode)
        )
}
