package app.connection

import app.build.SchedulerProvider
import app.logging.Logger2
import app.state.StateSelectors
import headphone.playback.DisconnectedState
import headphone.playback.ExperienceStopped
import headphone.playback.NotPerforming
import headphone.playback.Performing
import io.reactivex.rxjava3.core.Completable
import rentenia.device.EventBus

/**
 * The disconnecting role of the R8-merged app.holder2.SwitchableHolder (its disconnect(deviceId)),
 * the second slot of [ConnectDeviceUseCase]: disconnects the headset of the app state. The state is
 * marked as making a connection change first; once the headset is disconnected the state holds no
 * connected headset and its experience library is stopped, and on an error only the
 * connection-change mark is dropped.
 */
class DisconnectDeviceUseCase(
    private val bus: EventBus,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Disconnects the connected headset. With a [deviceId] only the headset of that Bluetooth
     * address is disconnected; a null id disconnects whichever headset the state holds.
     */
    fun disconnect(deviceId: String?): Completable {
        Logger2.instance.debug("Disconnect | for device: $deviceId")
        // The interactor is read before the state is marked as changing.
        val interactor = StateSelectors.activeInteractor(bus.currentState())
        bus.update { it.copy(performingConnectionChange = Performing) }
        val address = interactor?.device?.bluetoothDevice?.address
        val source = if (interactor != null && (deviceId == null || deviceId == address)) {
            Completable.defer { interactor.disconnect() }
        } else {
            Completable.complete()
        }
        return source
            .subscribeOn(schedulerProvider.background())
            .doOnComplete {
                // A disconnected headset's experience library stops (the app state's watch then
                // unbinds it), so that the next connection loads it again and ends its change.
                if (interactor != null && (deviceId == null || deviceId == address)) {
                    bus.update { it.copy(connectionState = DisconnectedState, performingConnectionChange = NotPerforming,
                        experienceLibState = ExperienceStopped) }
                } else {
                    bus.update { it.copy(performingConnectionChange = NotPerforming) }
                }
            }
            .doOnError { error ->
                Logger2.instance.errorWithCause("Disconnect | $deviceId failed", error)
                bus.update { it.copy(performingConnectionChange = NotPerforming) }
            }
    }
}
