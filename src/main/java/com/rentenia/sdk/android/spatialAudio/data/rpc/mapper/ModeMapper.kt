/*
 * Converts the SDK's spatial audio source mode into the matching protobuf enum value, one to one
 * for each of the three modes.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc.mapper

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class ModeMapper @Inject constructor() : Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode> {

    /**
     * The when has no else branch, so adding a SpatialAudioSourceMode value stops compilation
     * until it is mapped here.
     */
    override fun map(data: SpatialAudioSourceMode): BosSpatialAudio.AudioSourceMode = when (data) {
        SpatialAudioSourceMode.OFF -> BosSpatialAudio.AudioSourceMode.OFF
        SpatialAudioSourceMode.FIXED_TO_ROOM -> BosSpatialAudio.AudioSourceMode.FIXED_TO_ROOM
        SpatialAudioSourceMode.FIXED_TO_HEAD -> BosSpatialAudio.AudioSourceMode.FIXED_TO_HEAD
    }
}
