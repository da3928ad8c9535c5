/*
 * Converts a domain AudioOutputMode to the API enum by constant name.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode as ApiAudioOutputMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class AudioOutputModeMapper @Inject constructor() :
    Mapper<AudioOutputMode, ApiAudioOutputMode> {
    override fun map(data: AudioOutputMode): ApiAudioOutputMode {
        // valueOf throws IllegalArgumentException if the API enum has no constant with the same
        // name, so both enums must keep matching names.
        return ApiAudioOutputMode.valueOf(data.name)
    }
}
