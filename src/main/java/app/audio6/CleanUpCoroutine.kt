package app.audio6

import H4.c_2
import agent.AudioAppManifest
import app.logging.Logger2
import agents.FileRepository
import app.util5.r_2

class CleanUpCoroutine(
    private val manager: AudioModel,
    private val update: AudioAppManifest,
) {
    suspend operator fun invoke() {
        val session = manager.sessionRepository
        Logger2.instance.debug("AAK | CleanUp | Canceling zombie WorkManager tasks and cleaning DB.")

        // The cast throws ClassCastException if the session's work manager is not an r_2.
        val workManager = session.workManager as r_2

        // Hands the cleanup task to the work manager's executor
        workManager.d.a(c_2(workManager))

        (session.fileRepository as FileRepository).cleanupStuckDownloads()
        // Runs only after both cleanup steps have been started or awaited.
        manager.appSettings.applyManifest(update)
    }
}
