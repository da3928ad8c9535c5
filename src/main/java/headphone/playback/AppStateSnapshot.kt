package headphone.playback

/**
 * Snapshot of the app's headphone state: pairing, connection, experience library and experience
 * state, whether a connection change or a firmware update is in progress, and the scanning,
 * Bluetooth and forced-reconnection flags. Held by the app-state store and replaced by copies.
 */
data class AppStateSnapshot(
    val pairedState: Any,
    val connectionState: Any,
    val experienceLibState: Any,
    val experienceState: Any,
    val performingConnectionChange: Any,
    val isFotaOn: Any,
    val isScanning: Boolean,
    val isBluetoothOn: Boolean,
    val isForcingReconnection: Boolean,
) {
    /** The connection error the experience library reports, if it is in an error state. */
    val connectionError: ConnectionError?
        get() = experienceLibState as? ConnectionError
}
