package app.command

import com.rentenia.feature.voicecontrol.domain.dto.RegularCloudIxmeLin
import com.rentenia.feature.voicecontrol.domain.dto.IxmeLin
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion

/**
 * Voice pack given by remote model URLs for one language and version; regularIxmeLin may be
 * null.
 */
data class CloudIxmeLin(
    val language: VoiceLanguage,
    val version: VoiceVersion,
    val wakeWordsModelUrl: String,
    val keyWordsModelUrl: String,
    val regularIxmeLin: RegularCloudIxmeLin?,
    val additionalVoicePacks: List<Pair<CommandDescriptor, String>>,
) : IxmeLin()
