package ixmelin

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import app.command.model.DownloadStatus

/**
 * Builds a map of the downloaded voice versions per language.
 * @return A map where the key is the language and the value is the list of its downloaded versions; languages without any are left out
 */
internal suspend fun IxmeLinDownloader.loadVoiceVersionMap(): Map<VoiceLanguage, List<VoiceVersion>> {
    val clientInfo = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()
    // Keeps only versions whose status, checked with an empty list, is DOWNLOADED. Versions 1 and
    // 2 with only 2 complete give [2], and a language with none is dropped.
    return filesMemoryDataSource.loadLanguages(clientInfo).associateWith { voiceLang ->
        filesMemoryDataSource.loadVersions(clientInfo, voiceLang).filter { voiceVersion ->
            ixmeLinStatus(voiceLang, voiceVersion, emptyList()) == DownloadStatus.DOWNLOADED
        }
    }.filterValues { it.isNotEmpty() }
}
