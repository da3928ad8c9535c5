package app.audio6

import androidx.work.WorkManager
import agent.AudioAppManifest
import app.logging.Logger2
import agents.FileRepository

internal class CleanUpCoroutine(
    private val manager: AudioModel,
    private val update: AudioAppManifest,
) {
    suspend operator fun invoke() {
        val session = manager.sessionRepository
        Logger2.instance.debug("AAK | CleanUp | Canceling zombie WorkManager tasks and cleaning DB.")

        // The cast throws ClassCastException if the session's work manager is not a WorkManager.
        val workManager = session.workManager as WorkManager

        // Hands the cleanup task to the work manager's executor
        workManager.cancelAllWork()

        (session.fileRepository as FileRepository).cleanupStuckDownloads()
        // Runs only after both cleanup steps have been started or awaited.
        manager.appSettings.applyManifest(update)
    }
}
