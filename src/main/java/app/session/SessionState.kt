package app.session

/** The states of the app's device session that the session tracker records. */
sealed interface SessionState {
    /** A device is being connected. */
    data object Connecting : SessionState

    /** The app scans for devices. */
    data object ScanningDevices : SessionState
}
