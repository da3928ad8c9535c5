/*
 * Loads the interactor's capabilities, then dispatches a copy of the state whose only change is a
 * ConnectedState carrying them. If the loading throws, nothing is dispatched.
 */
package app.connection

import headphone.playback.ConnectedState
import app.crusher.CapabilityLoader
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import app.holder2.DeviceManager
import rentenia.device.EventBus
import app.logging.Logger2

suspend fun deviceInfoCoroutine(address: String, owner: DeviceManager, interactor: DeviceInteractor) {
    Logger2.instance.debug("Connection | Connected, trying to get device info of: $address.")
    val deviceInfo = (owner.capabilityLoader as CapabilityLoader).loadCapabilities(interactor)
    (owner.eventBus as EventBus).dispatch { it.copy(connectionState = ConnectedState(deviceInfo)) }
}
