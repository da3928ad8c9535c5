package app.dashboard

/** The dashboard feature was switched on ([enabled] true) or off. */
data class ToggleEvent(val enabled: Boolean)
