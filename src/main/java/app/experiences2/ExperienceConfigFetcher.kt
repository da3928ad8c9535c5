/*
 * Loads the experience configuration for the device's language, the configured license key and the
 * UMS token, and returns only its device feedback metadata.
 */
package app.experiences2

import app.appkit2.DeviceFeedbackMetadata
import app.auth.ConfigHolder
import app.experience.ExperienceConfigRepository
import app.manifest.DeviceHolder
import app.ums.UmsDataSource
import app.util2.fetchLanguage

internal class ExperienceConfigFetcher(
    private val experienceConfigurationRepository: ExperienceConfigRepository,
    private val repository: DeviceHolder,
    private val experienceCoreConfigDataSource: ConfigHolder,
    private val umsDataSource: UmsDataSource
) {
    suspend fun loadExperienceConfig(): DeviceFeedbackMetadata? {
        val language = repository.getDevice().fetchLanguage()
        val clientId = experienceCoreConfigDataSource.getConfig().licenseKey
        val umsToken = umsDataSource.getUms().token
        // The three values above are all arguments of this call, so they are read first; if any of
        // those reads throws, no configuration is requested.
        val configuration = experienceConfigurationRepository.getConfiguration(clientId, language, umsToken)
        // Null here comes from the configuration carrying no feedback metadata.
        return configuration.deviceFeedbackMetadata
    }
}
