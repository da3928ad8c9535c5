package app.dashboard

/** The experience library could not load for lack of internet: the dashboard opens the no-internet screen. */
object ShowNoInternet : Action2, DashboardEvent

/** The device selection opens, with the back stack cleared when [clearBackStack] is set. */
data class OpenDeviceSelection(val clearBackStack: Boolean) : Action2, DashboardEvent

/** The app is not exempt from battery optimisation: the dashboard asks the user to exempt it (once). */
object ShowBatteryOptimization : Action2, DashboardEvent
