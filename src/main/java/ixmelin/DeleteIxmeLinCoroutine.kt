/*
 * Deletes one language and version's voice pack, unless a download for that pair is running. The
 * device info is read once. The config, keyword-model and wake-word-model files are then removed
 * one by one through the downloader, in that order. Last, the language directory is deleted
 * through the files data source.
 */
package ixmelin

import app.content.ConfigFile
import app.content.DeleteVoiceFile
import app.content.KeyWordsModelFile
import app.content.WakeWordsModelFile
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import kotlinx.coroutines.withContext

class DeleteIxmeLinCoroutine(
    private val ixmeLinManager: IxmeLinDownloader,
    private val voiceLanguage: VoiceLanguage,
    private val voiceVersion: VoiceVersion
) {
    suspend operator fun invoke() {
        // While a download for this language and version is running, nothing is deleted and only a
        // warning is logged.
        if (ixmeLinManager.isIxmeLinDownloading(voiceLanguage, voiceVersion)) {
            Logger2.instance.warn("IxmeLin | deleteIxmeLin skipp, voice pack is already downloading.")
        } else {
            // Read once and passed to all four deletions, so they all target the same device info.
            val deviceInfo = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()
            Logger2.instance.debug("IxmeLin | Deleting voice pack for language $voiceLanguage.")
            ixmeLinManager.deleteIxmeLinFile(
                deviceInfo,
                voiceLanguage,
                voiceVersion,
                ConfigFile.INSTANCE
            )
            ixmeLinManager.deleteIxmeLinFile(
                deviceInfo,
                voiceLanguage,
                voiceVersion,
                KeyWordsModelFile.INSTANCE
            )
            ixmeLinManager.deleteIxmeLinFile(
                deviceInfo,
                voiceLanguage,
                voiceVersion,
                WakeWordsModelFile.INSTANCE
            )
            Logger2.instance.debug("IxmeLin | Deleting language($voiceLanguage) directory.")
            // innerPath is null here, and the log above calls this the language directory rather
            // than a single file. This call, unlike the three file deletions, is wrapped in the
            // data source's own dispatcher.
            withContext(ixmeLinManager.filesMemoryDataSource.coroutineDispatchers.dispatcher) {
                ixmeLinManager.filesMemoryDataSource.deleteVoiceFile(
                    device = deviceInfo,
                    language = voiceLanguage,
                    version = voiceVersion,
                    innerPath = null
                )
            }
        }
    }
}
