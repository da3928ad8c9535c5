package app.estimate

/**
 * How long the headset's battery is predicted to last, in hours: while playing media and while on
 * a call.
 */
data class BatteryEstimate(
    val mediaHours: Double,
    val telephonyHours: Double,
)
