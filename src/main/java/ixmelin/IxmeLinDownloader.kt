/*
 * Coordinates voice pack downloads, file deletion and status checks, moving each piece of work
 * onto the io dispatcher and handing it to helper classes that receive this instance. The only
 * state it keeps is the list of packs in progress. downloadIxmeLin claims a pack under a lock on
 * this instance, runs the download outside the lock and releases the claim afterwards, so a second
 * request for the same pack is refused while the first runs. Deletion removes the file first and
 * then clears its stored checksum.
 */
package ixmelin

import app.command.CloudIxmeLin
import app.content.VoiceFile
import app.content.ChecksumStore
import app.content.DeleteVoiceFile
import app.content.LanguageConfigLoader
import app.content.ModelChecksumCalculator
import app.content.WritePreferenceString
import app.coroutines.CoroutineDispatchers
import app.eq.holder.CallbackHolder
import app.logging.Logger2
import app.state.DeviceApiDataSource
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import com.rentenia.sdk.appkitcore.domain.dto.VoiceVersion
import device.battery.AppKitDeviceInfo
import kotlinx.coroutines.withContext

class IxmeLinDownloader(
    val filesMemoryDataSource: LanguageConfigLoader,
    val ixmeLinNetworkDataSource: CallbackHolder,
    val deviceApiDataSource: DeviceApiDataSource,
    val messageDigestDataSource: ModelChecksumCalculator,
    val checksumDataStore: ChecksumStore,
    val coroutineDispatchers: CoroutineDispatchers,
    val autoDownloadEnabled: Boolean,
    val forceRedownload: Boolean
) {

    /**
     * Packs whose download is in progress, matched by CloudIxmeLin equality; entries are added and
     * removed only inside synchronized(this).
     */
    @JvmField
    internal val downloadingVoicePacks = arrayListOf<CloudIxmeLin>()

    /**
     * Returns true when this call claimed the pack and ran downloadIxmeLinPack, and false when the
     * pack was already in the list; the download's own result is not returned. An exception from
     * the download still propagates after the claim is released.
     */
    suspend fun downloadIxmeLin(ixmeLin: CloudIxmeLin): Boolean {
        // The claim is made inside synchronized because the suspending download cannot run in a
        // lock. The check and the add happen together, so two callers cannot both claim the same
        // pack.
        return synchronized(this) {
            if (downloadingVoicePacks.contains(ixmeLin)) {
                false
            } else {
                Logger2.debug("IxmeLin | Voice set pack downloading ($ixmeLin).")
                downloadingVoicePacks.add(ixmeLin)
                true
            }
        }.also {
            if (it) {
                try {
                    withContext(coroutineDispatchers.io) {
                        downloadIxmeLinPack(
                            ixmeLin
                        )
                    }
                } finally {
                    // Runs on success, failure or cancellation, so a failed download does not
                    // block the pack for later calls.
                    markIxmeLinDownloaded(ixmeLin)
                }
            } else
                Logger2.warn("IxmeLin | downloadIxmeLin skip, voice pack is already downloading.")
        }
    }

    private fun markIxmeLinDownloaded(ixmeLin: CloudIxmeLin) {
        Logger2.debug("IxmeLin | Voice pack set downloaded ($ixmeLin).")
        synchronized(this) {
            downloadingVoicePacks.remove(ixmeLin)
        }
    }

    suspend fun deleteIxmeLinFile(
        deviceInfo: AppKitDeviceInfo,
        voiceLanguage: VoiceLanguage,
        voiceVersion: VoiceVersion,
        baseHelper: VoiceFile
    ) {
        Logger2.debug("IxmeLin | Deleting file $baseHelper for language $voiceLanguage.")
        val filePath = baseHelper.buildPath()
        withContext(filesMemoryDataSource.coroutineDispatchers.io) {
            filesMemoryDataSource.deleteVoiceFile(
                deviceInfo,
                voiceLanguage,
                voiceVersion,
                filePath
            )
        }
        // Saving null for the same path clears the recorded checksum once the file itself is gone.
        val checksumPath = baseHelper.buildPath()
        withContext(checksumDataStore.coroutineDispatchers.io) {
            checksumDataStore.saveChecksum(
                deviceInfo,
                voiceLanguage,
                voiceVersion,
                checksumPath,
                null
            )
        }
    }

    /**
     * Matches on language and version alone, so a pack equal in those two fields counts even if
     * its other fields differ.
     */
    fun isIxmeLinDownloading(voiceLanguage: VoiceLanguage, voiceVersion: VoiceVersion) : Boolean {
        return downloadingVoicePacks.any { it.version == voiceVersion && it.language == voiceLanguage }
    }

    suspend fun fetchIxmeLinFiles(
        deviceInfo: AppKitDeviceInfo,
        voiceLanguage: VoiceLanguage,
        voiceVersion: VoiceVersion,
        voiceFile: VoiceFile,
        forceReload: Boolean
    ) = withContext(coroutineDispatchers.io) {
        // A new checker is built for each call, and forceReload is passed through unchanged.
        IxmeLinStatusChecker(
            this@IxmeLinDownloader,
            deviceInfo,
            voiceLanguage,
            voiceVersion,
            voiceFile,
            forceReload
        ).check()
    }

    /**
     * Status of one file of a pack as the download step asks for it (the same check as
     * [fetchIxmeLinFiles]); a missing or corrupted file is cleared first when [writeIxmeLinFile].
     */
    suspend fun downloadIxmeLinFile(
        deviceInfo: AppKitDeviceInfo,
        voiceLanguage: VoiceLanguage,
        voiceVersion: VoiceVersion,
        file: VoiceFile,
        writeIxmeLinFile: Boolean
    ) = fetchIxmeLinFiles(deviceInfo, voiceLanguage, voiceVersion, file, writeIxmeLinFile)

    suspend fun fetchIxmeLin(
        deviceInfo: AppKitDeviceInfo,
        voiceLanguage: VoiceLanguage,
        voiceVersion: VoiceVersion,
        userToken: String,
        baseHelper: VoiceFile,
        forceReload: Boolean
    ) {
        withContext(coroutineDispatchers.io) {
            // The extension's parameter names select the extension (VoiceModelDownloadCoroutine.kt),
            // which does the download; positional arguments would call this member again.
            fetchIxmeLin(
                clientInfo = deviceInfo,
                voiceLang = voiceLanguage,
                voiceVersion = voiceVersion,
                fileUrl = userToken,
                file = baseHelper,
                useTempFile = forceReload
            )
        }
    }

    suspend fun syncIxmeLin(voiceLanguage: VoiceLanguage, voiceVersion: VoiceVersion) {
        withContext(coroutineDispatchers.io) {
            // The coroutine object is created and invoked at once on the io dispatcher.
            DeleteIxmeLinCoroutine(this@IxmeLinDownloader,
                voiceLanguage, voiceVersion)()
        }
    }

    /**
     * Download status of one voice pack version: its model files, its config file and the configs
     * of the given additional packs (see [IxmeLinStatusCoroutine]).
     */
    suspend fun ixmeLinStatus(
        voiceLanguage: VoiceLanguage,
        voiceVersion: VoiceVersion,
        additionalVoicePacks: List<Pair<app.command.CommandDescriptor, *>>,
    ): app.command.model.DownloadStatus =
        IxmeLinStatusCoroutine(this, voiceLanguage, voiceVersion, additionalVoicePacks)()
}
