package connectionstate

import headphone.playback.AppStateSnapshot
import headphone.playback.ConnectedState
import headphone.playback.NotPaired
import headphone.playback.NotPerforming
import headphone.playback.Paired

/** The app reconnects by itself when a headset is paired and Bluetooth is on. */
fun isAutoReconnectionEnabled(state: AppStateSnapshot): Boolean =
    state.pairedState !is NotPaired && state.isBluetoothOn

/**
 * True when the headset is connected; with [orChanging] also while a connection change is being
 * made.
 */
fun isConnected(state: AppStateSnapshot, orChanging: Boolean): Boolean =
    state.connectionState is ConnectedState || (orChanging && state.performingConnectionChange != NotPerforming)

/** The paired headset's address; null when none is paired. */
fun getAddressIfPaired(state: AppStateSnapshot): String? = (state.pairedState as? Paired)?.address

/** The connected headset's session; null when not connected. */
fun getInteractorIfConnected(state: AppStateSnapshot): Any? = (state.connectionState as? ConnectedState)?.source

/** The app is reconnecting by itself to the paired headset. */
fun isAutoReconnecting(state: AppStateSnapshot): Boolean =
    isAutoReconnectionEnabled(state) && !isConnected(state, false) && state.performingConnectionChange != NotPerforming

/** A reconnection was forced (by the user or after an error). */
fun isReconnecting(state: AppStateSnapshot): Boolean = state.isForcingReconnection

/** A headset is paired (its address is known). */
fun isPaired(state: AppStateSnapshot): Boolean = state.pairedState is Paired

/** No headset is paired yet, so the user has to go through onboarding first. */
fun requiresOnboarding(state: AppStateSnapshot): Boolean = state.pairedState is NotPaired

/** A reconnect may be tried: auto-reconnection applies and the headset is neither connected nor changing. */
fun canReconnect(state: AppStateSnapshot): Boolean =
    isAutoReconnectionEnabled(state) && !isConnected(state, true)

/** Connected, and no connection change is still being made. */
fun isConnectionReady(state: AppStateSnapshot): Boolean =
    isConnected(state, false) && state.performingConnectionChange == NotPerforming
