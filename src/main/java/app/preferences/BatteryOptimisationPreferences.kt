package app.preferences

/** Whether the user acknowledged the battery-optimisation notice (stored by BatteryOptimisationStore). */
interface BatteryOptimisationPreferences {
    var isBatteryOptimisationAcknowledged: Boolean
}
