/*
 * Starts a Luna audio session. It first checks the record permission, then a stored flag and an
 * audio manifest entry. When `isRecordingAllowed` passes, the media players are paused and a start
 * is marked pending. `stopAfterDelay` then waits for the paused state and starts the session only
 * if the mark is still set. Permission failures publish events rather than propagating.
 */
package coroutine

import androidx.core.content.ContextCompat
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow as E0_2
import kotlinx.coroutines.flow.first
import norratro.RecordPermissionMissingEvent
import norratro.StopFailedEvent
import app.events8.EventPublisher
import android.Manifest
import android.content.pm.PackageManager
import agent.AudioManifestReader as TaggedHolder
import agent.audioAsset
import app.audio3.AudioManifestLoader
import com.rentenia.feature.luna.domain.exception.MissingRecordAudioPermissionException
import app.di12.AppContainer
import app.wiring2.EventDataSourceHolder
import androidx.datastore.preferences.core.edit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext
import app.coroutines.md.Luna
import agents.FeatureDataStore

class LunaAudioSessionManager(
    private val luna: Luna,
    private val dispatchUIAgentManagerEventUseCase: EventPublisher,
    private val dispatchInternalFeatureEventUseCase: EventDataSourceHolder,
    private val context: android.content.Context,
    private val settingsRepository: FeatureDataStore,
    private val manifestReader: TaggedHolder,
    private val getAudioAppManifestDataUseCase: AudioManifestLoader
) {

    /**
     * Pending-start mark shared by `stopRecording` and `stopAfterDelay`. `getAndSet(false)` lets
     * one caller consume it, so a start pending from an earlier call is taken once.
     */
    private val stopPending = AtomicBoolean(false)

    suspend fun stopAfterDelay(connectionState: E0_2<Boolean>) {
        // Waits at most 30 seconds for the playback state before going on.
        withTimeoutOrNull(30_000L) {
            // Suspends until the flow holds true. On timeout the result is discarded and execution
            // continues.
            connectionState.first { state -> state }
        }

        // Skips the start when the mark was cleared meanwhile, for example by a newer
        // `stopRecording` call.
        if (!stopPending.getAndSet(false)) {
            return
        }

        try {
            (luna.audioModel ?: error("LNA | Luna | AudioModel is not initialized! Call Luna.initialize first."))
                .startSession()

        } catch (_: MissingRecordAudioPermissionException) {
            dispatchUIAgentManagerEventUseCase.publish(StopFailedEvent)
        }
    }

    suspend fun stopRecording() {
        // Clearing at entry cancels any start still waiting in `stopAfterDelay`.
        val wasPending = stopPending.getAndSet(false)

        if (AppContainer.instance.getFeatureConfig().checkRecordPermission &&
            ContextCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The missing permission is reported as an event, and nothing else runs.
            dispatchInternalFeatureEventUseCase.eventDataSource.eventsFlow.tryEmit(RecordPermissionMissingEvent)
            return
        }

        try {
            if (isRecordingAllowed()) {
                // Set before pausing so the following wait finds the mark.
                stopPending.set(true)

                val connectionState = luna.getFrameworkModule().mediaPlayersRepository().session.playersPaused
                val session = luna.getFrameworkModule().mediaPlayersRepository().session

                withContext(session.dispatchers.scheduler) { session.pausePlayers() }
                stopAfterDelay(connectionState)
                return
            }

            // `true` means an earlier call paused the players without starting. They are resumed
            // here before the direct start.
            if (wasPending) {
                val session = luna.getFrameworkModule().mediaPlayersRepository().session
                withContext(session.dispatchers.scheduler) { session.resumePlayers() }
            }

            (luna.audioModel ?: error("LNA | Luna | AudioModel is not initialized! Call Luna.initialize first."))
                .startSession()

        } catch (_: MissingRecordAudioPermissionException) {
            // Clears the mark so a waiting call does not start after this failure.
            stopPending.set(false)
            dispatchUIAgentManagerEventUseCase.publish(StopFailedEvent)
        }
    }

    /** Starts the session (stopRecording's steps), under the name the view model's observeState calls. */
    suspend fun execute() = stopRecording()

    suspend fun isRecordingAllowed(): Boolean {
        // A set flag returns false before the manifest is fetched.
        if (settingsRepository.preferences.isFlagSet(settingsRepository.key)) {
            return false
        }

        val manifestData = getAudioAppManifestDataUseCase.fetchManifest()
        val manifest = manifestReader.findEntry(manifestData)

        // Both the manifest entry and its `audioAsset` must be present.
        if (manifest == null || manifest.audioAsset == null) {
            return false
        }

        val preferences = settingsRepository.preferences
        val key = settingsRepository.key
        // Persists the flag, so later calls return false at the first check.
        preferences.dataStore.edit { values -> preferences.setFlag(values, key) }

        return true
    }
}
