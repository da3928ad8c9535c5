/*
 * Reports one language and version's voice pack as downloading, missing, corrupted or downloaded.
 * When no download is running, it fetches the statuses of the keyword and wake-word model files,
 * and the config file when forceRedownload is set. It also fetches config files picked from the
 * given descriptor list. The collected set is then reduced, with MISSING ranked above CORRUPTED
 * and CORRUPTED above DOWNLOADED.
 */
package ixmelin

import app.command.CommandDescriptor
import app.command.ExperienceConfig
import app.command.ShortcutsConfig
import app.command.model.DownloadStatus
import app.content.ConfigFile
import app.content.ExperienceConfigFile
import app.content.KeyWordsModelFile
import app.content.WakeWordsModelFile
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion

class IxmeLinStatusCoroutine(
    private val ixmeLinManager: IxmeLinDownloader,
    private val voiceLanguage: VoiceLanguage,
    private val voiceVersion: VoiceVersion,
    private val statuses: List<Pair<CommandDescriptor, *>>
) {
    suspend operator fun invoke(): DownloadStatus {
        // A running download ends the check at once: DOWNLOADING is returned and no file is
        // fetched.
        return if (ixmeLinManager.isIxmeLinDownloading(voiceLanguage, voiceVersion)) {
            Logger2.instance.warn("IxmeLin | checkFileStatus skip, voice pack is already downloading.")
            DownloadStatus.DOWNLOADING
        } else {
            val deviceInfo = ble.DeviceBleManager.getInstance().appKitDevice.getDeviceInfo()
            // A hash set collapses duplicate statuses; only whether MISSING or CORRUPTED is
            // present matters below. This local shadows the constructor's list, which is why that
            // list is reached as this.statuses.
            val statuses = hashSetOf(
                ixmeLinManager.fetchIxmeLinFiles(
                    deviceInfo = deviceInfo,
                    voiceLanguage = voiceLanguage,
                    voiceVersion = voiceVersion,
                    voiceFile = KeyWordsModelFile.INSTANCE,
                    false
                ),
                ixmeLinManager.fetchIxmeLinFiles(
                    deviceInfo = deviceInfo,
                    voiceLanguage = voiceLanguage,
                    voiceVersion = voiceVersion,
                    voiceFile = WakeWordsModelFile.INSTANCE,
                    false
                )
            )

            // If force re-download, include the config file into checking
            if (ixmeLinManager.forceRedownload) {
                statuses.add(
                    ixmeLinManager.fetchIxmeLinFiles(
                        deviceInfo = deviceInfo,
                        voiceLanguage = voiceLanguage,
                        voiceVersion = voiceVersion,
                        voiceFile = ConfigFile.INSTANCE,
                        false
                    )
                )
            }

            // If force re-download, add experience configurations to the checking list.
            // If auto-download is enabled, add shortcut configurations to the checking list.
            statuses.addAll(
                elements = this.statuses
                    .filter {
                        (ixmeLinManager.forceRedownload &&
                                it.first is ExperienceConfig) ||
                                (ixmeLinManager.autoDownloadEnabled &&
                                        it.first is ShortcutsConfig)
                    }.map {
                        // Every selected descriptor is checked as an ExperienceConfigFile named by
                        // its label, shortcut configs included. Example: with forceRedownload
                        // false and autoDownloadEnabled true, only ShortcutsConfig entries pass
                        // the filter.
                        ixmeLinManager.fetchIxmeLinFiles(
                            deviceInfo = deviceInfo,
                            voiceLanguage = voiceLanguage,
                            voiceVersion = voiceVersion,
                            voiceFile = ExperienceConfigFile(it.first.getLabel()),
                            false
                        )
                    }
            )

            // Example: {DOWNLOADED, CORRUPTED, MISSING} gives MISSING, and {DOWNLOADED, CORRUPTED}
            // gives CORRUPTED; any set holding neither, such as {DOWNLOADED}, gives DOWNLOADED.
            when {
                statuses.contains(DownloadStatus.MISSING) -> DownloadStatus.MISSING
                statuses.contains(DownloadStatus.CORRUPTED) -> DownloadStatus.CORRUPTED
                else -> DownloadStatus.DOWNLOADED
            }
        }
    }
}
