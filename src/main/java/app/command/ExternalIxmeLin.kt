package app.command

import com.rentenia.feature.voicecontrol.domain.dto.RegularExternalIxmeLin
import com.rentenia.feature.voicecontrol.domain.dto.IxmeLin

/**
 * Voice pack with no language, version or URLs; regularIxmeLin is optional.
 */
internal data class ExternalIxmeLin(
    val regularIxmeLin: RegularExternalIxmeLin?,
    val additionalVoicePacks: List<IxmeLin>,
) : IxmeLin()
