package app.device.sync

import app.dispatch3.MultiTypeHolder
import configuration.ConfigurationLoader

class ProfileValueLoader(private val source: MultiTypeHolder) {
    suspend operator fun invoke(): String? {
        // Throws if primary is not a ConfigurationLoader; a null configuration yields null.
        val configurationLoader = source.primary as ConfigurationLoader
        return configurationLoader.fetchConfiguration()?.value
    }
}
