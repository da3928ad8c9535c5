/*
 * Follows the plain configuration loader's flow, but also asks the device repository for device
 * info. Only the device model goes to fetchDeviceConfiguration, along with app id and language,
 * and the repository's Boolean is returned.
 */
package configuration

import app.configuration.ConfigurationRepository
import devices.DeviceProfile
import kotlinx.coroutines.withContext
import app.rentenia.session.DeviceRepository
import java.util.Locale

/**
 * Loader will try to fetch api data configuration using user's device data
 */
class RenteniaConfigurationLoader(
    private val configurationRepository: ConfigurationRepository,
    private val renteniaAppKitRepository: DeviceRepository,
    private val appProperties: DeviceProfile
) {

    suspend fun fetchRenteniaConfiguration(): Boolean {
        val appId = appProperties.getSpec().getAppId()
        // This runs on the caller's coroutine context, before the switch to the IO dispatcher;
        // only the fetch call below moves there.
        val deviceInfo = renteniaAppKitRepository.getDeviceInfo()
        val lang = Locale.getDefault().language
        return withContext(configurationRepository.dispatchers.io) {
            configurationRepository.fetchDeviceConfiguration(appId, deviceInfo.model, lang)
        }
    }
}
