package app.preferences

/**
 * The dashboard's stored flags, over the battery-optimisation preferences: whether the user has
 * acknowledged the battery-optimisation prompt (shown once, see DeviceStateRefresher).
 */
class DashboardPreferences(private val store: BatteryOptimisationPreferences) {

    var batteryOptimisationAcknowledged: Boolean
        get() = store.isBatteryOptimisationAcknowledged
        set(value) {
            store.isBatteryOptimisationAcknowledged = value
        }
}
