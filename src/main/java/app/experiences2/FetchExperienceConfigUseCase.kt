/*
 * Fetches the experience configuration and returns only its app feedback metadata. The request
 * uses three keys: the device's name from getUserNameOrGuest, the core config's license key and
 * the user id of the loaded session.
 */
package app.experiences2

import app.appkit2.AppFeedbackMetadata
import app.auth.ConfigHolder
import app.util2.getUserNameOrGuest

internal class FetchExperienceConfigUseCase(
    private val experienceConfigurationRepository: app.experience.ExperienceConfigRepository,
    private val repository: app.manifest.DeviceHolder,
    private val experienceCoreConfigDataSource: ConfigHolder,
    private val umsDataSource: app.ums.UmsDataSource
) {
    suspend fun fetchConfig(): AppFeedbackMetadata? {
        val deviceName = repository.getDevice().getUserNameOrGuest()
        val licenseKey = experienceCoreConfigDataSource.getConfig().licenseKey
        // The user id comes from casting umsDataSource to SessionStore, so the injected source
        // must also implement that type.
        return experienceConfigurationRepository.fetchConfig(
            licenseKey = licenseKey,
            deviceName = deviceName,
            userId = (umsDataSource as app.auth.SessionStore).loadSession().userId
        ).appFeedbackMetadata
    }
}
