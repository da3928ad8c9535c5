package app.spatial

import app.common.MapKey2
import app.experience3.ExperienceRepository
import app.experience3.PhotoCaptureCoroutine
import app.flows.ExperienceStore
import app.latency.LatencyModeState
import app.listening.ListeningMode
import app.logging.Logger
import app.media3.FeatureHost
import control.ControlAction
import experience2.ExperienceSession
import experience2.FastMuteSession
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/*
 * The feature controllers that the shortcut actions of [ShortcutFeature] run on, reached through
 * the features' holders as ShortcutFeature calls them. Each runs its work in its own [lazyScope]
 * (built on first use; a failure is logged under the feature's name, as the features' own
 * wirings log "Spatial Audio error!", "Low Latency error!"...) and acts on the headset through
 * what the feature's init stored in its holder.
 */

/** A coroutine scope for one feature's shortcut work; failures are logged, not thrown. */
private fun shortcutScope(feature: String): Lazy<CoroutineScope> = lazy {
    CoroutineScope(
        SupervisorJob() + Dispatchers.Default +
            CoroutineExceptionHandler { _, error -> Logger.instance.errorWithCause("$feature error!", error) }
    )
}

/** Spatial audio on the spatial-audio session of [SpatialAudioHolder.lock]. */
internal class SpatialAudioShortcutController {
    val lazyScope: Lazy<CoroutineScope> = shortcutScope("Spatial Audio")

    /**
     * Off turns head tracking on, head or room turns it off (the sheet's switch does the same,
     * app.util.SpatialModeControls); other states (not available, calibration) are left as they are.
     */
    suspend fun toggle() {
        val session = SpatialAudioHolder.lock.get()
        when (session.spatialStateReader.getSpatialState()) {
            ListeningMode.OFF -> session.spatialStateSetter.setSpatialState(ListeningMode.HEAD)
            ListeningMode.HEAD, ListeningMode.ROOM -> session.spatialStateSetter.setSpatialState(ListeningMode.OFF)
            else -> Logger.instance.debug("Shortcut | SpatialAudio | toggle: spatial audio not available")
        }
    }

    companion object {
        val instance by lazy { SpatialAudioShortcutController() }
    }
}

internal fun MapKey2.spatialAudioController(): SpatialAudioShortcutController = SpatialAudioShortcutController.instance

/** Remote selfie: the photo command on the command controller that enabling remote selfie stored. */
internal class RemoteSelfieShortcutController {
    val lazyScope: Lazy<CoroutineScope> = shortcutScope("Remote Selfie")

    suspend fun takePhoto() = coroutineScope {
        val session = ExperienceRepository.guard.getSelfieHolder().cache
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        PhotoCaptureCoroutine(session).invoke(this)
    }

    companion object {
        val instance by lazy { RemoteSelfieShortcutController() }
    }
}

internal fun FeatureHost.remoteSelfieController(): RemoteSelfieShortcutController = RemoteSelfieShortcutController.instance

/** Whether the headset's low-latency capability offers the permanent mode (read, never thrown). */
internal class LowLatencyShortcutSettings {
    fun isPermanentModeAvailable(): Boolean = ExperienceStore.instance?.cache?.isMultiModeSupported() == true
}

internal fun FeatureHost.lowLatencySettings(): LowLatencyShortcutSettings = LowLatencyShortcutSettings()

/**
 * Low latency on the capability that enabling low latency stored ([FeatureHost.requireEngine]).
 * Each of the three actions switches between the two modes its id names
 * ("toggleSingleOff", "toggleSinglePermanent", "togglePermanentOff").
 */
internal class LowLatencyShortcutController(private val host: FeatureHost) {
    val lazyScope: Lazy<CoroutineScope> = shortcutScope("Low Latency")

    /** Single session on, or off when it is on. */
    suspend fun selectSingleLatencyOption() = switchBetween(LatencyModeState.On, LatencyModeState.Off)

    /** Permanent mode on, or back to a single session when it is permanent. */
    suspend fun activateSinglePermanent() = switchBetween(LatencyModeState.Permanently, LatencyModeState.On)

    /** Permanent mode off when it is permanent, else permanent mode on. */
    suspend fun deactivatePermanent() = switchBetween(LatencyModeState.Permanently, LatencyModeState.Off)

    /** Sets [first] unless it is already the mode, in which case sets [second]. */
    private suspend fun switchBetween(first: LatencyModeState, second: LatencyModeState) {
        val engine = host.requireEngine()
        engine.setMode(if (engine.getMode() == first) second else first)
    }

    companion object {
        val instance by lazy { LowLatencyShortcutController(ExperienceStore.lock) }
    }
}

internal fun FeatureHost.lowLatencyController(): LowLatencyShortcutController = LowLatencyShortcutController.instance

/** Fast mute: the mute command on the command controller that enabling fast mute stored. */
internal class QuaroRenShortcutController {
    val lazyScope: Lazy<CoroutineScope> = shortcutScope("Fast Mute")

    suspend fun toggle() {
        val controller = ExperienceSession.instance?.device
            ?: throw IllegalStateException("Not initialized! Call initialize() first")
        controller.dispatchAction(ControlAction.FAST_MUTE)
    }

    companion object {
        val instance by lazy { QuaroRenShortcutController() }
    }
}

internal fun FastMuteSession.quaroRenController(): QuaroRenShortcutController = QuaroRenShortcutController.instance
