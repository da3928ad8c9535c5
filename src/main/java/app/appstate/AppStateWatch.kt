package app.appstate

import com.rentenia.sdk.android.devices.interactor.ConnectionState
import headphone.playback.AppState
import headphone.playback.AppStateSnapshot
import headphone.playback.DisconnectedState
import headphone.playback.ExperienceLibraryNotLoaded
import headphone.playback.ExperienceLibraryReady
import headphone.playback.GainCoroutine
import headphone.playback.NotPerforming
import headphone.playback.Performing
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow as rxAsFlow

/**
 * A connection state of the headset's interactor, as the app-state watch ([AppStateReactor]) reads
 * it: connected, or any other state of the interactor.
 */
sealed interface GaiaConnectionState {

    /**
     * The interactor is connected. The interactor's stream carries no name and no bond state, so
     * [deviceName] and [btDeviceInfo] are null when the state comes from it.
     */
    data class ConnectedState(val deviceName: String?, val btDeviceInfo: BtDeviceInfo?) : GaiaConnectionState

    /** The interactor is not connected; [state] is what it reported. */
    data class NotConnected(val state: ConnectionState) : GaiaConnectionState
}

/** The Bluetooth bond of a connected headset ([bondedState]: a BluetoothDevice.BOND_* value). */
data class BtDeviceInfo(val bondedState: Int)

/** What the watch knows about a connected headset. */
data class DeviceConnectionDetails(
    val connected: Boolean,
    val connectionState: GaiaConnectionState,
    val name: String?,
    val bondState: Int?
)

/** One connection state of the interactor with its [details]; details are null unless connected. */
data class DeviceConnectionState(val state: GaiaConnectionState, val details: DeviceConnectionDetails?)

/** The interactor's connection states as a flow: CONNECTED is [GaiaConnectionState.ConnectedState]. */
internal fun Observable<ConnectionState>.asFlow(): Flow<GaiaConnectionState> =
    rxAsFlow().map {
        if (it == ConnectionState.CONNECTED) {
            GaiaConnectionState.ConnectedState(null, null)
        } else {
            GaiaConnectionState.NotConnected(it)
        }
    }

/**
 * A callback run once a headset is connected, with the connection's source (the
 * [headphone.playback.CapabilitySet] of the app state's ConnectedState). [AppStateInitializer.pending]
 * holds them.
 */
fun interface OnConnectedCallback {
    suspend fun onConnected(source: Any)
}

/** Runs a pending item of [AppStateInitializer.pending]; only [OnConnectedCallback]s may be added. */
internal suspend fun Any?.onConnected(source: Any) = (this as OnConnectedCallback).onConnected(source)

/**
 * No headset is paired and Bluetooth is off: the app starts over with onboarding. No headset is
 * connected, no connection change is being made and the experience library is to be loaded again.
 */
object ShowOnboardingForNewClient : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = state.copy(
        connectionState = DisconnectedState,
        performingConnectionChange = NotPerforming,
        experienceLibState = ExperienceLibraryNotLoaded
    )
}

/**
 * The headset is lost (the experience library reports a disconnect, or a connected callback
 * failed): no headset is connected and no connection change is being made.
 */
object DeviceDisconnectedTwoDevices : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = state.copy(
        connectionState = DisconnectedState,
        performingConnectionChange = NotPerforming
    )
}

/**
 * Every connected callback has run: the experience library is up for the connected headset and
 * the connection change is over. An internet connection error of the library's load
 * ([ExperienceLibraryOffline]) stays until a retry loads it.
 */
object ConnectionReady : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot =
        state.copy(experienceLibState = state.experienceLibState as? GainCoroutine ?: ExperienceLibraryReady, performingConnectionChange = NotPerforming)
}

/**
 * The experience library can't load for want of a network: the app state carries the internet
 * connection error that the dashboard and the no-internet screen read.
 */
object ExperienceLibraryOffline : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = state.copy(experienceLibState = GainCoroutine.INSTANCE)
}

/** The headset is not connected yet: the connection change goes on. */
object ReconnectingDevice : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot =
        state.copy(performingConnectionChange = Performing)
}

/** Puts the experience repository's [appState] into the app state's experience field. */
class RepositoryStateUpdate(private val appState: AppState) : (AppStateSnapshot) -> AppStateSnapshot {
    override fun invoke(state: AppStateSnapshot): AppStateSnapshot = state.copy(experienceState = appState.phase)
}
