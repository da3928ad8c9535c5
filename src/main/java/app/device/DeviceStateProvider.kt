package app.device

import rentenia.device.EventBus
import headphone.playback.AppStateSnapshot

class DeviceStateProvider(private val repository: EventBus) {

    // Exposes the device state held by the repository.
    fun getDeviceState() = repository.store.stateFlow
    /**
     * Returns the current snapshot once, unlike getDeviceState, which exposes the state flow.
     */
    fun getDeviceStateDirect() = repository.snapshot()
    fun setObserver(callback: (AppStateSnapshot) -> Unit) {
        repository.subscribe(callback)
    }
}
