package app.scanning

import app.build.SchedulerProvider
import app.connection.DisconnectDeviceUseCase
import app.dispatch3.TaggedDelegate
import app.levels.DeviceLevel
import app.logging.Logger2
import app.rentenia.session.DeviceSessionManager
import app.state.StateSelectors
import headphone.playback.AppStateSnapshot
import headphone.playback.NotPerforming
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable

/*
 * The device-source role of a TaggedDelegate built over (device session, schedulers), the form
 * ViewModelComponentImpl.taggedDelegate() makes and ScanViewModel reads: the headsets the device
 * session delivers, and disconnecting the current one before a new discovery.
 */

/** Where the device session stands with a headset: delivered (connected to the app) or gone. */
enum class ConnectionState {
    DELIVERED,
    DISCONNECTED,
}

/** One step of the discovery: its [state] and, once delivered, the headset as the scan lists it. */
data class DiscoverySession(
    val state: ConnectionState,
    val level: DeviceLevel?,
)

/** Maps an app state to the discovery step it stands for. */
fun discoverySessionOf(state: AppStateSnapshot): DiscoverySession {
    val interactor = StateSelectors.activeInteractor(state) ?: return DiscoverySession(ConnectionState.DISCONNECTED, null)
    val bluetoothDevice = interactor.device?.bluetoothDevice
    val address = bluetoothDevice?.address ?: return DiscoverySession(ConnectionState.DELIVERED, null)
    val name = try {
        bluetoothDevice.name
    } catch (e: SecurityException) {
        null
    }
    return DiscoverySession(ConnectionState.DELIVERED, DeviceLevel(address, name, true))
}

/**
 * The discovery steps of the device session: the current one first, then one for each change of
 * the app state's connection. States in which a connection change is still being made (such as
 * the disconnect before a discovery) are skipped.
 */
fun TaggedDelegate.getDeviceDiscoveryFlow(): Observable<DiscoverySession> {
    val store = (primary as DeviceSessionManager).appStateRepository
    return store.observe()
        .filter { it.performingConnectionChange == NotPerforming }
        .distinctUntilChangedBy { it.connectionState }
        .map { discoverySessionOf(it) }
        .asObservable()
}

/** Disconnects the headset the device session holds, then calls [onDone] (also after an error). */
fun TaggedDelegate.disconnectCurrent(onDone: () -> Unit) {
    val session = primary as DeviceSessionManager
    DisconnectDeviceUseCase(session.appStateRepository, secondary as SchedulerProvider)
        .disconnect(null)
        .subscribe({ onDone() }, { error ->
            Logger2.instance.errorWithCause("Scan | disconnect before discovery failed", error)
            onDone()
        })
}
