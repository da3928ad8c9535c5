package app.dashboard

/**
 * The values of DashboardViewModel.stateFlow: [Idle] while nothing is connecting (the only state
 * in which the feedback prompt may open), [Disconnected] once the connecting UI is shown.
 */
object Idle

object Disconnected
