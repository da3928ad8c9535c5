/*
 * Builds the experience, manifest, firmware-update and id-provider use cases by id, pulling each
 * input back through the container's getters and Lazy bindings, so the first build of a use case
 * can also build the experience module, the device holder and whatever else it needs. Ids 0 to 8
 * are listed; any other id builds the id provider over the device holder.
 */
package app.injection

import app.experiences2.ExperiencesChangesHolder2
import app.experiences2.ExperienceSyncUseCase
import app.experiences2.ExperienceRefreshDependencies
import app.experiences2.ExperienceSyncDependencies
import app.experiences2.ExperiencesSource
import app.experiences2.ExperienceConfigUrlFetcher
import app.experience.ExperienceConfigRepository
import app.manifest.ManifestRepository
import app.manifest.ManifestSettings
import app.fota2.FotaUpdateChecker
import app.rentenia.RenteniaSdkIdProvider
import app.placeholder.ExperiencesPlaceholder

/**
 * Like the container's other providers, it is meant to be wrapped in lazy; each invoke builds a
 * new use case, while the inputs it reads are the container's cached ones.
 */
class UseCaseFactory(
    @JvmField val container: DependencyContainer,
    @JvmField val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // Ids 0, 3 and 4 take the same two inputs, the container's experience state holder and
        // experiences use case, so all three share those instances.
        0 -> ExperiencesSource(
            experiencesChangesObserver = container.getExperiencesChangesObserver(),
            provideExperiencesUseCase = container.getProvideExperiencesUseCase()
        )
        1 -> ExperiencesChangesHolder2(
            container.getExperiencesChangesObserver()
        )
        2 -> {
            // Both dependencies are resolved, but the placeholder takes neither
            container.getExperiencesChangesObserver()
            container.getProvideExperiencesUseCase()
            ExperiencesPlaceholder()
        }
        3 -> ExperienceRefreshDependencies(
            experiencesChangesObserver = container.getExperiencesChangesObserver(),
            provideExperiencesUseCase = container.getProvideExperiencesUseCase()
        )
        4 -> ExperienceSyncDependencies(
            experiencesChangesObserver = container.getExperiencesChangesObserver(),
            provideExperiencesUseCase = container.getProvideExperiencesUseCase()
        )
        // The repository is reached through two lazies, first the experience module and then its
        // repository, as in the container's private helper.
        5 -> ExperienceConfigUrlFetcher(
            experienceConfigurationRepository = (container.experienceModule.value as ExperienceModule)
                .experienceConfigRepository.value as ExperienceConfigRepository,
            repository = container.getDeviceHolder(),
            experienceCoreConfigDataSource = container.getConfigHolder(),
            umsDataSource = container.sessionStore
        )
        // Id 6 returns whatever the network config's create() returns; the network binding is
        // built first if needed.
        6 -> container.getNetworkConfig().create()
        7 -> {
            // The config source is resolved, but the settings take no arguments
            container.getConfigHolder()
            ManifestSettings()
        }
        // Needs the experience sync use case (ContainerProviders kind 8), the manifest module's
        // repository and the device holder; the cast throws ClassCastException unless
        // manifestModule holds a ManifestModule.
        8 -> FotaUpdateChecker(
            getMinimumSupportedVersionUseCase = container.experienceSyncUseCase.value as ExperienceSyncUseCase,
            manifestRepository = (container.manifestModule.value as ManifestModule)
                .manifestRepository.value as ManifestRepository,
            appKitRepository = container.getDeviceHolder()
        )
        else -> RenteniaSdkIdProvider(
            container.getDeviceHolder()
        )
    }
}
