/*
 * Fetches the app configuration by reading the app id from the device profile and the default
 * locale's language code, such as "en". It then calls the repository on its IO dispatcher and
 * returns the repository's Boolean unchanged.
 */
package configuration

import app.configuration.ConfigurationRepository
import devices.DeviceProfile
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Loader will try to fetch api data configuration using user's device data
 */
class ConfigurationLoader(
    private val configurationRepository: ConfigurationRepository,
    private val appProperties: DeviceProfile
) {

    suspend fun fetchConfiguration(): Boolean {
        val appId = appProperties.getSpec().getAppId()
        val lang = Locale.getDefault().language
        return withContext(configurationRepository.dispatchers.io) {
            configurationRepository.fetchAppConfiguration(appId, lang)
        }
    }
}
