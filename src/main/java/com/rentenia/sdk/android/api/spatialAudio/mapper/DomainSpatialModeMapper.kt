/*
 * Turns a model-package spatial audio mode into the entity enum constant that has the same name,
 * so constants pair by spelling, not by ordinal.
 */
package com.rentenia.sdk.android.api.spatialAudio.mapper

import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class DomainSpatialModeMapper @Inject constructor() :
    Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode> {

    override fun map(data: SpatialAudioSourceMode): com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode =
        com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode.values()
            .find {
                // A model constant with no same-named entity constant makes find return null, so
                // the call throws MsdkException.
                data.name == it.name
            } ?: throw MsdkException("Mode $data not supported")
}
