package app.update

/**
 * DashboardViewModel.stateFlow's value once the user is back from the FOTA screen
 * (FotaResultCoroutine): neither Idle nor Disconnected, so the feedback prompt stays closed.
 */
object DebugLogKeys
