package ixmelin

import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import app.content.VoiceFile
import device.battery.AppKitDeviceInfo

/**
 * Fetches a voice-pack file body from the cloud and writes it into the files-memory data source.
 *
 * When [useTempFile] is `true` the bytes are first written into a `.tmp` sibling of [file],
 * which is then handed over to [file]; otherwise the bytes are written directly to [file].
 * Afterwards the checksum of [file] is computed and stored.
 */
internal suspend fun IxmeLinDownloader.fetchIxmeLin(
    clientInfo: AppKitDeviceInfo,
    voiceLang: VoiceLanguage,
    voiceVersion: VoiceVersion,
    fileUrl: String,
    file: VoiceFile,
    useTempFile: Boolean,
) {
    val response = ixmeLinNetworkDataSource.callback.downloadFile(fileUrl)
    val body = response.byteStream()
    // With useTempFile the body is written to the .tmp path, not to the final path.
    filesMemoryDataSource.saveVoiceFile(
        clientInfo,
        voiceLang,
        voiceVersion,
        if (useTempFile) file.buildPath() + ".tmp" else file.buildPath(),
        body,
    )

    if (useTempFile) {
        val gzFile = file.buildPath() + ".tmp"
        // unzipVoiceFile reads the .tmp file and writes the final path, so the final file holds
        // the unzipped output.
        filesMemoryDataSource.unzipVoiceFile(clientInfo, voiceLang, voiceVersion, gzFile, file.buildPath())
    }

    // Runs after the unzip step, so the checksum covers the final file, never the .tmp one.
    val checksum = messageDigestDataSource.computeChecksum(clientInfo, voiceLang, voiceVersion, file.buildPath())
    // Keyed by the final path in both modes, so lookups by file.buildPath() match.
    val checksumKey: String = file.buildPath()
    checksumDataStore.saveChecksum(clientInfo, voiceLang, voiceVersion, checksumKey, checksum)
}
