package app.device.sync

import app.dispatch3.MultiTypeHolder
import configuration.ConfigurationLoader
import configuration.SecondaryConfigurationLoader

/** Fetches `name` (primary) or `secondaryValue` (secondary) depending on the flag. */
class ConditionalValueLoader(
    private val useSecondary: Boolean,
    private val source: MultiTypeHolder
) {
    /**
     * The primary path returns the configuration's name, not its value. Either path yields null
     * when the fetch returns null.
     */
    suspend operator fun invoke(): String? = if (!useSecondary) {
        val configurationLoader = source.primary as ConfigurationLoader
        configurationLoader.fetchConfiguration()?.name
    } else {
        // Throws if secondary is not a SecondaryConfigurationLoader.
        val secondaryConfigurationLoader = source.secondary as SecondaryConfigurationLoader
        secondaryConfigurationLoader.fetchSecondaryConfiguration()?.secondaryValue
    }
}
