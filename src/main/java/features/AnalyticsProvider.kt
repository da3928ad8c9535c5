package features

/** The hearing-test SDK's feature switches, as the profile's cards read them; off until set. */
internal object AnalyticsProvider {

    @Volatile
    var flags: FeatureFlags = FeatureFlags()

    fun featureFlags(): FeatureFlags = flags
}

/** [letter]: the hearing ID card offers its cloud info icon. */
data class FeatureFlags(val letter: Boolean = false)
