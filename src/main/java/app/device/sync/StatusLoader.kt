package app.device.sync

import app.dispatch3.MultiTypeHolder
import configuration.SecondaryConfigurationLoader

class StatusLoader(private val source: MultiTypeHolder) {
    suspend operator fun invoke(): String? {
        // Throws if secondary is not a SecondaryConfigurationLoader; a missing configuration
        // yields null.
        val secondaryConfigurationLoader = source.secondary as SecondaryConfigurationLoader
        return secondaryConfigurationLoader.fetchSecondaryConfiguration()?.status
    }
}
