package app.device

import rentenia.device.EventBus
import headphone.playback.AppStateSnapshot
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads the app state store. [kind] tells the roles apart that the service component builds over
 * the same store: 0 the state provider of the screens, 1 the analytics tracker, 2 the crash
 * reporter.
 */
class DeviceStateProvider(val repository: EventBus) {

    @JvmField
    var kind: Int = 0

    constructor(repository: EventBus, kind: Int) : this(repository) {
        this.kind = kind
    }

    /** The state flow of the store: the current state and every later one. */
    val repositoryState: StateFlow<AppStateSnapshot>
        get() = repository.store.stateFlow

    /** The state as it is now. */
    val repositorySource: AppStateSnapshot
        get() = repository.currentState()

    // Exposes the device state held by the repository.
    fun getDeviceState() = repository.store.stateFlow
    /**
     * Returns the current snapshot once, unlike getDeviceState, which exposes the state flow.
     */
    fun getDeviceStateDirect() = repository.snapshot()
    fun setObserver(callback: (AppStateSnapshot) -> Unit) {
        repository.subscribe(callback)
    }

    /** Applies [reducer] to the app state (the dashboard's state changes, e.g. ProviderMapFunction). */
    fun submit(reducer: (AppStateSnapshot) -> AppStateSnapshot) = repository.update(reducer)

    /**
     * The settings sheet's check (app.earbuds.control.StateSyncCoroutine, on the kind-1 provider):
     * whether the connected headset supports voice control. True when the state holds a connected
     * headset and voice control is available for it (VoiceControlManager.isSupported: the device's
     * voice-control capability, built only for a headset with the VOICE and VOICE_STREAMING features,
     * and the app's voice controller).
     */
    suspend fun runSuspendedTask(): Boolean =
        connectionstate.isConnected(repositorySource, false) && app.voice.VoiceControlManager.isSupported
}
