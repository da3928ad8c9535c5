/*
 * Keeps one feature's downloaded audio prompt files and their download records in step.
 * enqueueDownloads turns a manifest's prompt urls into PENDING records, keyed by file name, plus
 * WorkManager jobs tagged with the feature. cleanupStuckDownloads later checks records left
 * PENDING or ERROR against the disk, and clearDownloadRecords drops every record. Every path comes
 * from audioDirectory, so records, workers and lookups agree on where a file lives.
 */
package agents

import android.content.Context
import app.flow6.DownloadSource
import app.logging.Logger2
import app.settings5.DownloadRepository
import dispatchers.CoroutineDispatchers
import files.ConnectionMode
import files.FileInfo
import agent.AudioAppManifest
import analytics.AnalyticsTracker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.devicecontrol.DeviceController
import app.download2.FinishedCountObserver
import com.rentenia.feature.rentanex.data.worker.FileDownloadWorker
import androidx.datastore.preferences.core.edit as t
import java.io.File
import kotlinx.coroutines.withContext

internal class FileRepository(
    val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val featureId: String,
    private val dataStoreManager: DownloadRepository,
    private val fileNetworkDataSource: DownloadSource,
) {
    /**
     * Records in any status other than PENDING or ERROR are left untouched. For the rest, the disk
     * decides: a record whose file exists is healed, and one without a file is removed.
     */
    suspend fun cleanupStuckDownloads() {
        val dispatcher = coroutineDispatchers.dispatcher
        Logger2.instance.debug("AAK | FileRepository | Running startup cleanup for stuck audio downloads.")

        // Pending or failed records whose file is on disk are marked downloaded; the others are deleted.
        dataStoreManager.loadAll().forEach { downloadInfo ->
            if (downloadInfo.status == ConnectionMode.PENDING || downloadInfo.status == ConnectionMode.ERROR) {
                val physicalFileExists = withContext(dispatcher) {
                    File(audioDirectory(context, downloadInfo.language), downloadInfo.fileName).exists()
                }

                if (physicalFileExists) {
                    Logger2.instance.debug(
                        "AAK | FileRepository | File ${downloadInfo.fileName} is physically on disk but marked ${downloadInfo.status}. Healing DataStore."
                    )
                    updateDownloadStatus(downloadInfo.fileName, ConnectionMode.DOWNLOADED)
                } else {
                    Logger2.instance.debug("AAK | FileRepository | Removing stuck/failed file record: ${downloadInfo.fileName}")
                    withContext(dispatcher) {
                        File(audioDirectory(context, downloadInfo.language), downloadInfo.fileName).let { if (it.exists()) it.delete() }
                    }
                    dataStoreManager.dataStore.t { it.delete(downloadInfo.fileName) }
                }
            }
        }
    }

    /**
     * Returns the expected path only and never checks that the file exists. Building the path may
     * create the language directory, which is why it runs on the dispatcher.
     */
    suspend fun findAudioFile(fileName: String, language: String): File {
        val dispatcher = coroutineDispatchers.dispatcher
        return withContext(dispatcher) {
            File(audioDirectory(context, language), fileName)
        }
    }

    /**
     * This is a no-op when nothing is stored under fileName, so a status update for an unknown
     * file never creates a record.
     */
    internal suspend fun updateDownloadStatus(fileName: String, status: ConnectionMode) {
        dataStoreManager.dataStore.t { settings ->
            val currentInfo = settings[fileName]
            if (currentInfo != null) {
                settings[fileName] = currentInfo.copy(status = status)
            }
        }
    }

    /** The network source the files are downloaded with (the background download worker's). */
    val downloadSource: DownloadSource get() = fileNetworkDataSource

    /** Marks the download record of [fileName] (see [updateDownloadStatus]); the worker's name for it. */
    internal suspend fun updateFileStatus(fileName: String, status: ConnectionMode) =
        updateDownloadStatus(fileName, status)

    /**
     * Requests the download of each prompt file that [manifest]'s audio profiles name and that is
     * not on disk yet: a pending record (key, language, url, local path) and a background download
     * (FileDownloadWorker) tagged with this feature, whose work [tracker] follows (its controller and
     * finished-count observer, which the audio model registers).
     */
    internal suspend fun enqueueDownloads(workManager: WorkManager, manifest: AudioAppManifest, tracker: AnalyticsTracker) {
        // There is one tag per feature, so the tracker follows every work item with this tag,
        // including items queued by earlier calls.
        val tag = "aak_files_$featureId"
        // Each entry is (record key, language code, url). A system-prompt voice always yields five
        // entries, one per fixed case, even when a url is blank.
        val files = manifest.audio?.profiles.orEmpty().flatMap { profile ->
            val systemFiles = profile.prompts.systemPrompts.flatMap { prompt ->
                prompt.voices.flatMap { voice ->
                    listOf(
                        "unavailable" to voice.unavailable,
                        "noInternet" to voice.noInternet,
                        "quotaExceeded" to voice.quotaExceeded,
                        "voiceControlDisabled" to voice.voiceControlDisabled,
                        "subscriptionRequired" to voice.subscriptionRequired,
                    )
                }.map { (key, url) -> Triple(key, prompt.languageCode, url) }
            }
            // A conversation voice yields one entry per intro, outro and thinking-feedback url,
            // plus an onboarding entry only when its icon is set.
            val conversationFiles = profile.prompts.conversationPrompts.flatMap { prompt ->
                prompt.voices.flatMap { voice ->
                    voice.intro.map { "intro" to it } +
                        voice.outro.map { "outro" to it } +
                        voice.thinkingFeedback.map { "thinkingFeedback" to it } +
                        listOfNotNull(voice.onboardingIcon?.let { "onboarding" to it })
                }.map { (key, url) -> Triple(key, prompt.languageCode, url) }
            }
            systemFiles + conversationFiles
        }
        // Blank urls are dropped, and a url shared by several entries is handled once, with the
        // key and language of its first entry. For example, one intro url listed for en and de
        // lands only in the en directory.
        files.filter { it.third.isNotBlank() }.distinctBy { it.third }.forEach { (key, language, url) ->
            val fileName = url.substringAfterLast('/')
            // The file name is the url's last path segment, so a url ending in /v1/intro.mp3 is
            // stored as intro.mp3.
            val localPath = File(audioDirectory(context, language), fileName).path
            // A file already on disk gets neither a record nor a work request.
            if (File(localPath).exists()) return@forEach
            // The record is written before the request is enqueued, so it already exists when the
            // worker starts.
            dataStoreManager.dataStore.t { it[fileName] = FileInfo(key, language, fileName, fileName, url, localPath, ConnectionMode.PENDING) }
            workManager.enqueue(OneTimeWorkRequestBuilder<FileDownloadWorker>().addTag(tag)
                .setInputData(workDataOf("url" to url, "localPath" to localPath, "fileName" to fileName)).build())
        }
        // The tracker is rewired on every call, even when nothing was enqueued, to the LiveData of
        // all work that carries this feature's tag.
        tracker.controller = DeviceController(workManager.getWorkInfosByTagLiveData(tag))
        tracker.observer = FinishedCountObserver(tracker)
    }

    /**
     * Only the records are cleared; files already on disk stay.
     */
    internal suspend fun clearDownloadRecords() {
        dataStoreManager.dataStore.t { it.clear() }
    }

    /**
     * The layout is filesDir/audio/<featureId>/<language>, so feature x with language en gives
     * filesDir/audio/x/en. A null or blank language drops the last segment. The directory is
     * created on each call if it is missing.
     */
    fun audioDirectory(context: Context, language: String?): File {
        val lang = if (language.isNullOrBlank()) null else language
        val relativePath = listOfNotNull("audio", featureId, lang).joinToString("/")
        val directory = File(context.filesDir, relativePath)
        directory.mkdirs()
        return directory
    }
}
