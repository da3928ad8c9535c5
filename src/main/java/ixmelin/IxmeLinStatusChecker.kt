/*
 * Reports whether a voice pack file for a device, language and version is downloaded, corrupted or
 * missing. It compares a freshly computed checksum against the stored one and can delete the file
 * when the check fails.
 */
package ixmelin

import app.command.model.DownloadStatus
import app.content.VoiceFile
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo

class IxmeLinStatusChecker(
    private val downloader: IxmeLinDownloader,
    private val device: AppKitDeviceInfo,
    private val language: VoiceLanguage,
    private val version: VoiceVersion,
    private val ixmeLin: VoiceFile,
    private val clearOnFailure: Boolean
) {
    suspend fun check(): DownloadStatus {
        // buildPath() is called separately for each lookup. The file, the stored checksum and the
        // current checksum are all looked up by device, language, version and that inner path.
        val fileExists = downloader.filesMemoryDataSource.getModelFile(device, language, version, ixmeLin.buildPath()).exists()

        // The stored checksum is read even when the file is missing.
        val storedChecksum = downloader.checksumDataStore.get(
                device, language, version, ixmeLin.buildPath()
        )

        // A comparison needs both the file and a stored checksum. A file with no stored checksum
        // falls through and is reported as MISSING, and so is a stored checksum without a file.
        if (fileExists && storedChecksum != null) {
            val currentChecksum = downloader.messageDigestDataSource.getOf(
                device, language, version, ixmeLin.buildPath()
            )
            return if (currentChecksum == storedChecksum) {
                Logger2.instance.debug("IxmeLin | Voice pack $ixmeLin exists.")
                DownloadStatus.DOWNLOADED
            } else {
                Logger2.instance.warn("IxmeLin | Voice pack $ixmeLin is corrupted! clearing directory..")
                // The file is deleted only when clearOnFailure is set; otherwise it stays in place
                // and only the status tells the caller it is corrupted.
                if (clearOnFailure) {
                    downloader.deleteIxmeLinFile(device, language, version, ixmeLin)
                }

                DownloadStatus.CORRUPTED
            }
        }

        Logger2.instance.warn("IxmeLin | Voice pack $ixmeLin. is missing! clearing directory..")
        // As in the corrupted case, deletion here depends only on clearOnFailure, whichever of the
        // two lookups was absent.
        if (clearOnFailure) {
            downloader.deleteIxmeLinFile(device, language, version, ixmeLin)
        }

        return DownloadStatus.MISSING
    }
}
