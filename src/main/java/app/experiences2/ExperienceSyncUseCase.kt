/*
 * Fetches the experience config and returns its minimalFwVersion string. loadExperiences tries
 * runOn first and only calls syncExperiences when that yields null.
 */
package app.experiences2

import app.auth.ConfigHolder
import app.common.runOn
import app.experience.ExperienceConfigRepository
import app.experiences.ExperienceStateHolder
import app.manifest.DeviceHolder
import app.ums.UmsDataSource
import app.util2.getUserNameOrGuest

class ExperienceSyncUseCase(
    val experienceConfigurationRepository: ExperienceConfigRepository,
    val repository: DeviceHolder,
    val experienceCoreConfigDataSource: ConfigHolder,
    val experiencesChangesObserver: ExperienceStateHolder,
    val umsDataSource: UmsDataSource,
    val provideExperiencesUseCase: ProvideExperiencesUseCase
) {

    /**
     * Three suspend reads feed fetchConfig: the getUserNameOrGuest value, the core config's
     * licenseKey and the session's userId. An exception from any of them reaches the caller.
     */
    suspend fun syncExperiences(): String {
        // The device value is read before the core config and the session.
        val appVersion = repository.getDevice().getUserNameOrGuest()
        return experienceConfigurationRepository.fetchConfig(
            licenseKey = experienceCoreConfigDataSource.getConfig().licenseKey,
            deviceName = appVersion,
            userId = umsDataSource.loadSession().userId
        ).minimalFwVersion
    }

    /**
     * A non-null runOn result is returned as is. Only null falls through to syncExperiences, which
     * reads the config a second time.
     */
    suspend fun loadExperiences(): String {
        return runOn(provideExperiencesUseCase) { experienceCoreConfigDataSource.getConfig().licenseKey } ?: syncExperiences()
    }
}
