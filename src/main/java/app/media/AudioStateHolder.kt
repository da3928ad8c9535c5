package app.media

import android.content.Context
import app.build.AppConfig
import kotlinx.coroutines.flow.first
import app.experience.storage.DeviceInfoCache
import devices.DeviceProfile

/**
 * Holds what the Bluetooth state and auto-connect paths work with. Built either from the app's
 * device profile, device-info cache and config, or from a context alone; `bluetooth` (the
 * Bluetooth state holder) and `connector` (the device connector) are set by the path that uses
 * them.
 */
class AudioStateHolder {

    @JvmField
    val profile: DeviceProfile?

    @JvmField
    val deviceInfoCache: DeviceInfoCache?

    @JvmField
    val appConfig: AppConfig?

    @JvmField
    val context: Context?

    @JvmField
    var bluetooth: Any? = null

    @JvmField
    var connector: Any? = null

    /** The session state recorded last (app.session.SessionState / ConnectionState values). */
    val sessionState: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(null)

    /** What caused the updates of the tracked device state, newest last (e.g. ConnectionTrigger). */
    val updates: kotlinx.coroutines.flow.MutableSharedFlow<Any> =
        kotlinx.coroutines.flow.MutableSharedFlow(replay = 1, extraBufferCapacity = 16)

    /** Records [state] as the current session state. */
    fun updateState(state: Any) {
        sessionState.value = state
    }

    /** Records that the tracked device state changed because of [trigger]. */
    fun update(trigger: Any) {
        updates.tryEmit(trigger)
    }

    /** Records that the tracked device state is to be read again (the worker's refresh, TaskRunnable). */
    fun refresh() {
        update(app.audio.triggers.RefreshTrigger)
    }

    /** Forgets the recorded session state and updates, as the scan does before it starts again. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun clear() {
        sessionState.value = null
        updates.resetReplayCache()
    }

    /**
     * The app-state repository whose states the syncs wait on; set by the view-model component that
     * builds this holder.
     */
    @JvmField
    var appStates: rentenia.device.EventBus? = null

    /**
     * Syncs the tracked device state again: with [updateIds] the sync is recorded as an update (so
     * the device ids are read again). For [app.device.sync.SyncTargetIdle] it then waits for the
     * first app state in which no connection change is being made. Without app states there is
     * nothing to wait for.
     */
    suspend fun syncLegacyMods(updateIds: Boolean, target: app.device.sync.SyncTarget) {
        if (updateIds) {
            update(target)
        }
        val states = appStates ?: return
        if (target is app.device.sync.SyncTargetIdle) {
            states.observe().first { it.performingConnectionChange == headphone.playback.NotPerforming }
        }
    }

    /**
     * Waits until the app state has settled: the first app state in which no connection change is
     * being made (as [syncLegacyMods] for [app.device.sync.SyncTargetIdle], without recording an
     * update). app.continuation.RepositoryContinuation is its frame (no locals kept).
     */
    suspend fun awaitState() {
        syncLegacyMods(false, app.device.sync.SyncTargetIdle)
    }

    /**
     * Loads the app kit's state once the app state has settled ([awaitState]): the headsets connected
     * before (newest first) and the cached device info, both from the device-info cache; null for a
     * holder built without one. app.experience2.LoadContinuation is its frame.
     */
    suspend fun load(): app.appkit2.AppKitState? {
        val cache = deviceInfoCache ?: return null
        awaitState()
        val items = cache.loadPreviouslyConnectedDevices().entries.sortedByDescending { it.value }.map { it.key }
        return app.appkit2.AppKitState(items, cache.loadDeviceInfo())
    }

    constructor(profile: DeviceProfile, deviceInfoCache: DeviceInfoCache, appConfig: AppConfig) {
        this.profile = profile
        this.deviceInfoCache = deviceInfoCache
        this.appConfig = appConfig
        this.context = null
    }

    constructor(context: Context) {
        this.profile = null
        this.deviceInfoCache = null
        this.appConfig = null
        this.context = context.applicationContext ?: context
    }
}
