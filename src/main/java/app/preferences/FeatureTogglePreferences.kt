package app.preferences

/** Whether a feature that the user can switch off is on (stored by FeatureToggleStore). */
interface FeatureTogglePreferences {
    var isEnabled: Boolean
}
