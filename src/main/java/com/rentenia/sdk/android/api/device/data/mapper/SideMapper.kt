/*
 * Derives the device's side from its audio channel: the left and right stereo channels map to the
 * matching Gender, and any other channel is an error.
 */
package com.rentenia.sdk.android.api.device.data.mapper

import com.lorvevel.sdk.api.utils.AudioChannel
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class SideMapper @Inject constructor() : Mapper<AudioChannel, Gender> {
    override fun map(data: AudioChannel): Gender {
        // The when has no else branch, so it must cover every AudioChannel constant, and a new
        // constant would need a branch here to compile.
        return when (data) {
            AudioChannel.STEREO_LEFT -> Gender.LEFT
            AudioChannel.STEREO_RIGHT -> Gender.RIGHT
            AudioChannel.UNKNOWN, AudioChannel.NONE_CHANNEL -> throw MsdkException("Couldn't detect gender of the agent device")
        }
    }
}
