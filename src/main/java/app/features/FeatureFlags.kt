package app.features

/**
 * The app's feature switches, read during start-up; a flag that was never set is off.
 */
class FeatureFlags(private val flags: Map<String, Boolean> = emptyMap()) {

    fun isEnabled(name: String): Boolean = flags[name] ?: false
}
