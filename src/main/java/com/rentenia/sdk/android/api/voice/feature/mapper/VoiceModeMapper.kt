/*
 * Converts between the API-model VoiceMode and the domain-entity VoiceMode by matching enum
 * constant names, in both directions.
 */
package com.rentenia.sdk.android.api.voice.feature.mapper

import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class VoiceModeMapper @Inject constructor() : Mapper<VoiceMode, com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode> {
    override fun map(data: VoiceMode): com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode {
        // A name present in only one enum makes first throw NoSuchElementException; the reverse
        // direction has the same rule.
        return com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode.entries.first { it.name == data.name }
    }

    override fun reverseMap(data: com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode): VoiceMode {
        return VoiceMode.entries.first { it.name == data.name }
    }
}
