/*
 * Snapshot of the sheet's screen state: child fragment visibility, loading flag, current mode,
 * availability flags and supported modes.
 */
package app.dialog

import app.bridanix.BridaNixFragment2
import app.listening.ListeningMode

data class State(
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixFragment2?,
    val loading: Boolean,
    val spatialMode: ListeningMode,
    val spatialAvailable: Boolean,
    val dolbySpatialAvailable: Boolean,
    val supportedStates: List<ListeningMode>
)
