package usecase

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothProfileManager
import app.core.holder.TaggedHolder
import app.holder2.DeviceManager
import app.logging.Logger2
import app.session.DeviceSessionRepository
import headphone.playback.ConnectedState
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import rentenia.device.EventBus

/**
 * What the app does when the phone reports a newly connected Bluetooth device: once a headset is
 * connected through an audio profile, the app connects to it unless it already is connected.
 * The worker is the device-connection worker of the service component (its device manager and
 * Bluetooth profile manager).
 */
class AudioStateHolder(
    val worker: TaggedHolder,
    val sessionRepository: DeviceSessionRepository,
    val appStateRepository: EventBus,
) {

    /** The headset last reported connected through an audio profile. */
    @Volatile
    var connectedDevice: BluetoothDevice? = null
        private set

    /** The headsets connected through the phone's audio profiles. */
    val deviceRepository = ConnectedDevices()

    inner class ConnectedDevices {
        /** Completes once a headset is connected through an audio profile. */
        fun connectedDevice(): Completable = rxCompletable {
            connectedDevice = (worker.profileManager as BluetoothProfileManager).awaitConnected()
        }
    }

    /** Connects the app to the headset that was just connected, unless the app is connected already. */
    fun onDeviceConnected() {
        val device = connectedDevice ?: return
        if (appStateRepository.currentState().connectionState is ConnectedState) return
        Logger2.instance.debug("Reconnection | new device connected: ${device.address}")
        (worker.deviceManager as DeviceManager).connect(device.address, true)
            .subscribe({}, { error -> Logger2.instance.debug("Reconnection | failed: $error") })
    }
}
