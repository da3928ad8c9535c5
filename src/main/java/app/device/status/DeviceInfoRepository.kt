package app.device.status

import app.connection.deviceInfoCoroutine
import app.holder2.DeviceManager
import app.state.StateSelectors
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import rentenia.device.EventBus

/**
 * Fetches the device info (the capabilities) of the connected headset and hands it to the app state
 * (deviceInfoCoroutine). The connection use case runs it when the headset it is asked to connect is
 * already connected.
 */
class DeviceInfoRepository(private val deviceManager: DeviceManager, private val bus: EventBus) {

    fun fetch(): Completable = rxCompletable {
        val interactor = StateSelectors.activeInteractor(bus.currentState())
            ?: throw IllegalStateException("Connection | no connected device to fetch the info of")
        val address = interactor.device.bluetoothDevice?.address.orEmpty()
        deviceInfoCoroutine(address, deviceManager, interactor)
    }
}
