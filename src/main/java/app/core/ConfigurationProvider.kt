package app.core

/**
 * Holds the app's current configuration. Readers take [configuration] as it is when they read it;
 * a later replacement is not pushed to them. Logging stays on until a configuration says otherwise.
 */
object ConfigurationProvider {

    data class Settings(val logDisabled: Boolean = false)

    data class Configuration(val settings: Settings = Settings())

    @Volatile
    @JvmStatic
    var configuration: Configuration = Configuration()
}
