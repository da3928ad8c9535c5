/*
 * Reacts to each AppStateSnapshot by logging its fields and then choosing what the controller
 * should do. When the connection comes from a SavePresetContinuation, it replaces the controller's
 * job with a flow that reports the interactor's connected flag. A chain of checks then does one of
 * four things: post an event, run the pending onConnected callbacks, start watching the
 * repository, or call stopAll. It reads and writes the controller's shared fields job, paused,
 * started and pending. All events go out through the controller's eventBus.
 */
package app.appstate

import app.di12.AppContainer
import app.logging.Logger2
import connectionstate.getAddressIfPaired
import connectionstate.getInteractorIfConnected
import connectionstate.isAutoReconnecting
import connectionstate.isAutoReconnectionEnabled
import connectionstate.isConnected
import connectionstate.isReconnecting
import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import headphone.playback.DisconnectedError
import headphone.playback.ExperienceLibraryReady
import headphone.playback.ExperienceStopped
import headphone.playback.FotaOff
import headphone.playback.NotPaired
import headphone.playback.NotPerforming
import headphone.playback.SavePresetContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStateReactor(
    private val controller: AppStateInitializer,
    private val scope: CoroutineScope
) {
    fun onState(state: AppStateSnapshot) {
        Logger2.instance.apply {
            debug("AppStateInitializer | -------------------------------------- ")
            debug("AppStateInitializer | pairedState: ${state.pairedState}")
            debug("AppStateInitializer | connectionState: ${state.connectionState}")
            debug("AppStateInitializer | experienceLibState: ${state.experienceLibState}")
            debug("AppStateInitializer | experienceState: ${state.experienceState}")
            debug("AppStateInitializer | performingConnectionChange: ${state.performingConnectionChange}")
            debug("AppStateInitializer | isFotaOn: ${state.isFotaOn}")
            debug("AppStateInitializer | isScanning: ${state.isScanning}")
            debug("AppStateInitializer | isBluetoothOn: ${state.isBluetoothOn}")
            debug("AppStateInitializer | isForcingReconnection: ${state.isForcingReconnection}")
            debug("AppStateInitializer | isAutoReconnectionEnabled: ${isAutoReconnectionEnabled(state)}")
            debug("AppStateInitializer | isConnected: ${isConnected(state, false)}")
            debug("AppStateInitializer | getAddressIfPaired: ${getAddressIfPaired(state)}")
            debug("AppStateInitializer | getInteractorIfConnected: ${getInteractorIfConnected(state)}")
            debug("AppStateInitializer | -------------------------------------- ")
        }
        val connectionState = state.connectionState
        if (connectionState is ConnectedState) {
            val source = connectionState.source
            if (source is SavePresetContinuation) {
                // The old job is cancelled before it is replaced, so only one collector of the
                // interactor's state stays active; a null job is skipped.
                controller.job?.cancel()
                controller.job = source.interactor.connectionState
                    .asFlow()
                    .map {
                        // Details exist only for a GaiaConnectionState.ConnectedState; any other
                        // state gives null details, which the next map turns into false.
                        val details = (it as? GaiaConnectionState.ConnectedState)?.let { state ->
                            DeviceConnectionDetails(
                                connected = true,
                                connectionState = it,
                                name = state.deviceName,
                                bondState = (it as? GaiaConnectionState.ConnectedState)?.btDeviceInfo?.bondedState
                            )
                        }
                        DeviceConnectionState(it, details)
                    }
                    .map { it.details?.connected == true }
                    .distinctUntilChanged()
                    .onEach { controller.onInteractorConnectionChanged(it) }
                    .launchIn(scope)
            }
        }
        if ((!state.isBluetoothOn && !isAutoReconnecting(state) && state.pairedState is NotPaired) || state.experienceLibState is DisconnectedError) {
            // This repeats the first half of the outer test, so the else branch runs only when
            // that half is false and experienceLibState is DisconnectedError.
            if (!state.isBluetoothOn && !isAutoReconnecting(state) && state.pairedState is NotPaired) {
               controller.eventBus.post(ShowOnboardingForNewClient)
            } else {
                controller.eventBus.post(DeviceDisconnectedTwoDevices)
            }
        } else if (!isReconnecting(state) && state.experienceLibState !is ExperienceLibraryReady && state.performingConnectionChange != NotPerforming) {
            // Reached only when the device is not reconnecting, the library is not ready and a
            // connection change is in progress.
            if (isConnected(state, true) || isAutoReconnecting(state)) {
                if (state.isFotaOn != FotaOff && state.experienceLibState != ExperienceStopped) {
                    // Only one run of the connected callbacks at a time
                    synchronized(controller) {
                        // paused works as a busy flag. It stays true until the launched coroutine
                        // finishes, so snapshots that arrive meanwhile skip the callbacks.
                        if (!controller.paused) {
                            controller.paused = true
                            // Callbacks need a ConnectedState plus either auto-reconnection or a
                            // connected interactor; otherwise ReconnectingDevice is posted.
                            if (state.connectionState is ConnectedState && (isAutoReconnecting(state) || getInteractorIfConnected(state) != null)) {
                                scope.launch {
                                    try {
                                        // Callbacks run one after another on IO, each given the
                                        // same source. The first exception skips the rest and goes
                                        // to the catch block.
                                        controller.pending.forEach {
                                            val source = (state.connectionState as ConnectedState).source
                                            withContext(IO) {
                                                it.onConnected(source)
                                            }
                                        }
                                        // ConnectionReady is posted only after every pending
                                        // callback has returned without throwing.
                                        controller.eventBus.post(ConnectionReady)
                                    } catch (e: Exception) {
                                        Logger2.instance.errorWithCause("AppStateInitializer | onConnectedCallbacks error!", e)
                                        controller.eventBus.post(DeviceDisconnectedTwoDevices)
                                    }
                                    // The flag is cleared after success or after a caught
                                    // exception, so a later snapshot can run the callbacks again.
                                    controller.paused = false
                                }
                            } else {
                                controller.eventBus.post(ReconnectingDevice)
                                // No coroutine is launched on this path, so the flag is released
                                // right away.
                                controller.paused = false
                            }
                        }
                    }
                    // started makes the repository's stateFlow get subscribed only once for this
                    // controller; null values never reach onRepositoryStateChanged.
                    if (!controller.started) {
                        controller.started = true
                        AppContainer.repositories.provideRepository().stateFlow
                            .filter { it != null }
                            .onEach { controller.onRepositoryStateChanged(it) }
                            .launchIn(scope)
                    }
                } else {
                    // With FOTA off or the experience stopped, stopAll runs only if the device is
                    // also disconnected and the experience is stopped.
                    if (!isConnected(state, false)) {
                        if (state.experienceLibState is ExperienceStopped) {
                            controller.stopAll()
                        }
                    }
                }
            } else {
                if (!isConnected(state, false) && state.experienceLibState is ExperienceStopped) {
                    controller.stopAll()
                }
            }
        } else {
            // While reconnecting, stopAll runs if the device is disconnected, or if it is
            // connected but FOTA is off.
            if (isReconnecting(state)) {
                if (!isConnected(state, false)) {
                    controller.stopAll()
                } else {
                    if (state.isFotaOn == FotaOff) {
                        controller.stopAll()
                    }
                }
            } else {
                // This is the same rule as the not-connected-and-stopped check above, applied when
                // the device is not reconnecting.
                if (!isConnected(state, false) && state.experienceLibState is ExperienceStopped) {
                    controller.stopAll()
                }
            }
        }
    }
}
