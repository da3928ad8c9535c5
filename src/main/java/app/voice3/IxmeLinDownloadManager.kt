/*
 * Starts cloud voice-pack downloads and reports each started one on downloadEvents. startDownload
 * launches downloadPack on a private IO scope and returns at once. downloadIxmeLin first resolves
 * the pack for a language through the manifest fetcher, then downloads it in the caller's
 * coroutine. On an exception, downloadPack tracks an error event and syncs the downloader for that
 * language and version. When force is set, it also retries once in the background.
 */
package app.voice3

import app.appkit2.TrackedEvent
import app.command.CloudIxmeLin
import app.coroutines.CoroutineDispatchers
import app.injection.StoreDependencies
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ixmelin.IxmeLinManifestFetcher
import ixmelin.IxmeLinDownloader as IxmeLinRepository

/**
 * Downloads cloud voice packs.
 */
class IxmeLinDownloadManager
constructor(
    @JvmField internal val ixmeLinRepository: IxmeLinRepository,
    private val manifestRepository: IxmeLinManifestFetcher,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    // Exceptions that escape coroutines launched in coroutineScope are logged here and do not
    // crash the process.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.instance.error(throwable.message.orEmpty(), throwable)
    }
    // A SupervisorJob lets one failed download end without cancelling other downloads in the same
    // scope.
    private val supervisorJob by lazy { SupervisorJob() }
    val coroutineScope by lazy {
        CoroutineScope(coroutineDispatchers.io + supervisorJob + exceptionHandler)
    }

    /**
     * Emits every pack whose download was started.
     */
    val downloadEvents = MutableSharedFlow<CloudIxmeLin>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Starts downloading [pack] in the background.
     */
    @Synchronized
    fun startDownload(pack: CloudIxmeLin, force: Boolean) {
        // @Synchronized only serializes the launch; the download itself runs later on the IO
        // dispatcher.
        coroutineScope.launch {
            downloadPack(pack, force)
        }
    }

    /**
     * Downloads the cloud voice pack for [language].
     * Throws if no cloud voice pack exists for it.
     */
    suspend fun downloadIxmeLin(language: VoiceLanguage) {
        // With forceReload = false, an already loaded manifest may be used; a null result becomes
        // an IllegalStateException for the caller.
        val pack = manifestRepository.resolveIxmeLin(forceReload = false, language)
            ?: error("Missing Cloud Voice Pack for the provided language!")
        downloadPack(pack, force = false)
    }

    /**
     * Download a [pack].
     * If [force] is true, will trigger another download on failure.
     */
    internal suspend fun downloadPack(pack: CloudIxmeLin, force: Boolean) {
        try {
            val downloading = ixmeLinRepository.downloadIxmeLin(pack)
            // False means the downloader reports this pack as already downloading, so nothing is
            // emitted.
            if (!downloading) {
                Logger2.instance.warn("IxmeLinDownloadManagerImpl | already downloading: $pack")
                return
            }
            // With an unbounded extra buffer, tryEmit does not wait for collectors; with no
            // subscribers the pack is simply not delivered.
            downloadEvents.tryEmit(pack)
        } catch (t: Exception) {
            AppContainer.eventTracker.track(TrackedEvent.VOICE_PACK_DOWNLOAD_ERROR)
            Logger2.instance.error("IxmeLinDownloadManagerImpl | download error: $pack.", t)
            // The sync runs before any retry, so the retry starts after the downloader has been
            // synced.
            ixmeLinRepository.syncIxmeLin(pack.language, pack.version)
            if (force) {
                Logger2.instance.error("IxmeLinDownloadManagerImpl | download retry: $pack.", t)
                // The retry passes force = false, so a second failure is not retried again: at
                // most one retry per forced call.
                startDownload(pack, force = false)
            }
        }
    }
}
