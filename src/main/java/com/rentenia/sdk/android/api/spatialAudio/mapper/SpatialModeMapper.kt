/*
 * Turns an entity spatial audio mode into the model-package constant that has the same name, the
 * reverse of the domain mode mapper.
 */
package com.rentenia.sdk.android.api.spatialAudio.mapper

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class SpatialModeMapper @Inject constructor() : Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode> {

    override fun map(data: SpatialAudioSourceMode): com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode =
        com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode.values().find {
            // An entity constant with no same-named model constant makes find return null, so the
            // call throws MsdkException.
            data.name == it.name
        } ?: throw MsdkException("Mode $data not supported")
}
