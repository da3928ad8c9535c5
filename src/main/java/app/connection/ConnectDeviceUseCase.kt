package app.connection

import app.build.SchedulerProvider
import app.device.status.DeviceInfoRepository
import app.device.status.DeviceStatus
import app.dispatch.LambdaFunction
import app.logging.Logger2
import app.state.StateSelectors
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as ValueStream
import kotlinx.coroutines.flow.first
import rentenia.device.EventBus

/**
 * The connection use case, the role of the R8-merged chart-view holder that the start path uses
 * (DeviceConnectionViewModel, ScanViewModel): connects to a headset by its Bluetooth address, or
 * waits for the one in the app state. Its eight slots are filled by the view-model component
 * (ViewModelComponentImpl.chartView): first the data-sync service, second the disconnecting role,
 * third the DeviceInfoCache, fourth the DeviceStatus, fifth the SchedulerProvider, sixth the
 * CoroutineDispatchers, seventh the app-state EventBus, eighth the AudioStateHolder.
 * ConnectionLambda and PersistConnectedDevice read them.
 */
open class ConnectDeviceUseCase {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null
    var eighth: Any? = null

    /** The DeviceInfoCache slot (third), as ActionRunnable kind 2 reads it. */
    val deviceInfoCache: Any? get() = third

    /** The app-state EventBus slot (seventh), as ActionRunnable kind 2 reads it. */
    val eventBus: Any? get() = seventh

    /**
     * Suspends until the headset of the app state is fully connected and initialized. Without a
     * headset in the state it fails at once, so that a start without a headset does not wait.
     */
    suspend fun awaitConnection(): DeviceInteractor {
        val bus = (fourth as DeviceStatus).bus
        if (StateSelectors.hasNoDevice(bus.currentState())) {
            throw IllegalStateException("Connection | no device to wait for")
        }
        val state = bus.observe().first { StateSelectors.activeInteractor(it)?.isFullyConnectedAndInitialized == true }
        return StateSelectors.activeInteractor(state)!!
    }

    fun connectTo(btAddress: String): Completable {
        val status = fourth as DeviceStatus
        val bus = status.bus as EventBus
        val state = bus.currentState()
        val isConnected: ValueStream<Boolean>
        // isConnected emits true only if the active device's address equals btAddress and it is
        // fully connected and initialized. Every other path emits false.
        if (StateSelectors.hasNoDevice(state)) {
            isConnected = ValueStream.just(false)
        } else {
            val interactor = StateSelectors.activeInteractor(state)
            val address = if (interactor != null) interactor.device.bluetoothDevice?.address else null
            if (address == btAddress) {
                // The state is read again here, so readiness is checked against the current state,
                // not the one the address was matched on.
                val activeInteractor = StateSelectors.activeInteractor(bus.currentState())
                var fullyConnected = false
                if (activeInteractor != null) {
                    try {
                        Logger2.instance.debug("Connection | isDeviceConnected: check (null).")
                        if (activeInteractor.isFullyConnectedAndInitialized) {
                            Logger2.instance.debug("Connection | isDeviceConnected: true (null).")
                            fullyConnected = true
                        } else {
                            Logger2.instance.debug("Connection | isDeviceConnected: false, not connected (null).")
                        }
                    } catch (e: Exception) {
                        Logger2.instance.debug("Connection | isDeviceConnected: error (null).")
                    }
                }
                if (fullyConnected) {
                    Logger2.instance.debug("Connection | Already connected to active device, fetching device info.")
                    val fetched = (status.repository as DeviceInfoRepository).fetch().toSingleDefault(true)
                    // The fetched device info goes through the merged delegating function's mode 1. Its result
                    // must be the Boolean that ConnectionLambda mode 1 casts.
                    isConnected = fetched.map { LambdaFunction(29)(it) as Boolean }
                } else {
                    isConnected = ValueStream.just(false)
                }
            } else {
                isConnected = ValueStream.just(false)
            }
        }
        val scheduler = (fifth as SchedulerProvider).background()
        // The result is handed to the background scheduler before ConnectionLambda decides whether
        // to connect.
        val scheduled = isConnected.observeOn(scheduler)
        val onResult = ConnectionLambda(this, btAddress)
        return scheduled.flatMapCompletable { onResult(it) as Completable }
    }
}
