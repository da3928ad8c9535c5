/*
 * Converts the protobuf audio source mode back into the SDK's enum, the reverse of ModeMapper.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc.mapper

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class SpatialModeMapper @Inject constructor() : Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode> {

    /**
     * OFF and any value other than FIXED_TO_ROOM or FIXED_TO_HEAD reach the else branch and map to
     * OFF, so new protobuf values never throw.
     */
    override fun map(data: BosSpatialAudio.AudioSourceMode): SpatialAudioSourceMode = when (data) {
        BosSpatialAudio.AudioSourceMode.FIXED_TO_ROOM -> SpatialAudioSourceMode.FIXED_TO_ROOM
        BosSpatialAudio.AudioSourceMode.FIXED_TO_HEAD -> SpatialAudioSourceMode.FIXED_TO_HEAD
        else -> SpatialAudioSourceMode.OFF
    }
}
