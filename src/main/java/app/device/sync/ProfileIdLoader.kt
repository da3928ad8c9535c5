package app.device.sync

import app.dispatch3.MultiTypeHolder
import configuration.ConfigurationLoader

class ProfileIdLoader(private val source: MultiTypeHolder) {
    suspend operator fun invoke(): String? = run {
        // Throws if primary is not a ConfigurationLoader; a missing configuration yields null.
        val configurationLoader = source.primary as ConfigurationLoader
        configurationLoader.fetchConfiguration()?.id
    }
}
