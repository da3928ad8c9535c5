package app.voicecontrol.experience

import app.appstate.ConnectionReady
import app.appstate.ExperienceLibraryOffline
import app.appstate.ReconnectingDevice
import app.bluetooth.ExperienceLibraryFirmware
import app.bluetooth.ExperienceLibraryManager
import app.bluetooth.ExperienceLibraryState
import app.capability.CapabilityFallback
import app.device.DeviceStateProvider
import app.di12.AppContainer
import app.logging.Logger2
import app.util4.isNetworkAvailable
import ble.DeviceBleManager
import com.rentenia.sdk.appkit.domain.exceptions.NotSupportedException
import headphone.playback.AppStateSnapshot
import headphone.playback.CapabilitySet
import headphone.playback.ConnectedState
import headphone.playback.ExperienceLibraryNotLoaded
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Binds a connected headset to the app kit, as guest mode binds the guest device
 * (app.guest.bindGuestDevice). This is the bind step of [BindExperienceLibraryCallback] run the way
 * the app-state watch (app.appstate.AppStateReactor) runs its pending connected callbacks: once per
 * connection, on the I/O dispatcher, when the app state holds a [ConnectedState] whose source is the
 * connected headset's [CapabilitySet] (app.connection.deviceInfoCoroutine stores it there).
 *
 * The capability set's bound device goes to the kit's bind (AppDependencies.bindDevice: bind, manifest
 * refresh, firmware check, app session). A bind that needs a firmware update first ([NotSupportedException]) keeps
 * the current firmware, records the required update in [experienceLibraryManager] (its state and
 * currentState) and stops; other failures are logged, as the watch logs a failed callback.
 * A bind loads the headset's experience library over the network: offline the app state
 * ([eventBus]) takes [ExperienceLibraryOffline] instead. The no-internet screen's retry (the library
 * back to not loaded) binds the headset once more, as a connection change ([ReconnectingDevice]) that ends
 * with the library ready online, so the dashboard sees the connection ready again and loads its card.
 */
class ConnectedHeadsetBinder(
    private val experienceLibraryManager: ExperienceLibraryManager,
    private val eventBus: DeviceStateProvider,
    private val context: android.content.Context
) {

    /** The capability set last bound; a new connection brings a new one. */
    @Volatile
    private var bound: CapabilitySet? = null

    /** The experience library's state last seen for the bound headset. */
    @Volatile
    private var library: Any? = null

    /** Binds the headset of each new connection that [states] report, in [scope]. */
    fun watch(states: Flow<AppStateSnapshot>, scope: CoroutineScope) {
        states.onEach { onState(it) }.launchIn(scope)
    }

    /** Binds the connected headset of [state], unless it is the one bound last. */
    suspend fun onState(state: AppStateSnapshot) {
        val source = (state.connectionState as? ConnectedState)?.source as? CapabilitySet ?: return
        val retry = source === bound && state.experienceLibState is ExperienceLibraryNotLoaded && library !is ExperienceLibraryNotLoaded
        library = state.experienceLibState
        if (source === bound && !retry) return
        val previous = bound?.device
        bound = source
        val device = source.device as? CapabilityFallback ?: return
        // A reconnection brings a new session: the kit's binding of the previous one, or of the guest
        // device that stood in while no headset was connected, is dropped, so the kit's bind takes the new session.
        val current = runCatching { DeviceBleManager.getInstance() }.getOrNull()
        if (current != null && (current === previous || current.device is app.guest.GuestDevice)) {
            DeviceBleManager.unbind()
        }
        withContext(Dispatchers.IO) {
            bindDevice(device, source, retry)
        }
    }

    private suspend fun bindDevice(device: CapabilityFallback, source: CapabilitySet, retry: Boolean) {
        try {
            Logger2.instance.debug("BindExperienceLibraryCallback | bindDevice $source")
            if (!isNetworkAvailable(context)) return eventBus.submit(ExperienceLibraryOffline)
            if (retry) eventBus.submit(ReconnectingDevice)
            app.rentenia.mi.AppDependencies.bindDevice(device)
            if (retry) eventBus.submit(ConnectionReady)
        } catch (e: NotSupportedException) {
            Logger2.instance.debug("FOTA | Force FOTA required: ${e.version}, ${e.firmwareUrl}")
            val current = experienceLibraryManager.state.value
            val updated = ExperienceLibraryState(current.firmware, ExperienceLibraryFirmware(e.version, e.firmwareUrl))
            experienceLibraryManager.state.value = updated
            experienceLibraryManager.currentState = updated
            Logger2.instance.logException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("AppStateInitializer | onConnectedCallbacks error!", e)
        }
    }
}
