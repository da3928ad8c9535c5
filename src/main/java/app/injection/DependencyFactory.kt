/*
 * A factory function whose integer id selects the object that invoke builds from the shared
 * DependencyContainer: experience holders, observers and use cases, account use cases, a manifest
 * repository and media helpers. Each invoke evaluates the chosen branch again and caches nothing,
 * so any sharing comes from the container's getters. An id that matches no branch, whether 29 and
 * above or negative, yields the ExperienceFinder from the else branch. The return type is Any, so
 * a caller casts the result and must pair each id with the class that branch builds.
 */
package app.injection

import app.account.ClearSessionUseCase
import app.account.DeleteAccountUseCase
import app.account.GetSessionUseCase
import app.account.LinkAccountUseCase
import app.account.RefreshTokenUseCase
import app.account.SignInUseCase
import app.account.SignOutUseCase
import app.account.SignUpUseCase
import app.experiences2.ButtonEventHolder
import app.experiences2.CurrentExperienceProvider
import app.experiences2.EventManagerOwner
import app.experiences2.ExperienceConfigFetcher
import app.experiences2.FetchExperienceConfigUseCase as ExperienceConfigRefresher
import app.experiences2.ExperienceCoreConfigHolder
import app.experiences2.ExperienceEventManagerHolder
import app.experiences2.GetControlStatesUseCase as ExperienceFinder
import app.experiences2.ExperienceLookup
import app.experiences2.EventManagerHolder as ExperienceProviderHolder
import app.experiences2.ListenerEventManagerHolder as ExperienceStateHolder
import app.experiences2.ExperienceSyncUseCase as ExperienceUpdater
import app.experiences2.ExperiencesChangesHolder
import app.experiences2.ExperiencesObserverWrapper
import app.experiences2.ExperiencesProviderFactory
import app.experiences2.FirmwareLanguagesProvider
import app.experiences2.GestureEventHolder
import app.experiences2.LinksLoader
import app.experiences2.ProvideExperiencesUseCase
import app.manifest.DeviceHolder as ManifestRepository
import app.media3.AppHelper
import app.media3.AppRegistry

/**
 * The id-to-type mapping exists only in this when, so any change to a branch must match the ids
 * the container hands out.
 */
class DependencyFactory(private val container: DependencyContainer, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        // Id 0 builds ProvideExperiencesUseCase directly, while ids 8, 12, 15, 26, 28 and the else
        // branch get theirs through container.getProvideExperiencesUseCase().
        0 -> ProvideExperiencesUseCase(
            container.experienceConfigModule.configTracker,
            container.userStore,
            container.getConfigDataSource(),
            container.experiencesRepository,
            container.getExperiencesChangesObserver(),
            container.encryptedUmsDataSource
        )
        1 -> ExperiencesChangesHolder(container.getExperiencesChangesObserver())
        // Ids 2, 3, 6 and 7 all wrap container.experienceDataSource, whereas ids 4 and 5 wrap
        // container.eventDataSource.
        2 -> ExperienceProviderHolder(container.experienceDataSource)
        3 -> ExperienceStateHolder(container.experienceDataSource)
        4 -> ExperienceEventManagerHolder(container.eventDataSource)
        5 -> EventManagerOwner(container.eventDataSource)
        6 -> ButtonEventHolder(container.experienceDataSource)
        7 -> GestureEventHolder(container.experienceDataSource)
        // Id 8 combines the manifest repository with the provide-experiences use case and the
        // changes observer, so it pulls more collaborators than any other branch.
        8 -> ExperienceUpdater(
            container.experienceConfigModule.configTracker,
            container.getManifestRepository(),
            container.getConfigDataSource(),
            container.getExperiencesChangesObserver(),
            container.encryptedUmsDataSource,
            container.getProvideExperiencesUseCase()
        )
        9 -> FirmwareLanguagesProvider(container.voiceObserver, container.languageModule.languageRepository)
        // Ids 10 and 11 receive identical argument lists and differ only in the class constructed.
        10 -> ExperienceConfigFetcher(container.experienceConfigModule.configTracker, container.getManifestRepository(), container.getConfigDataSource(), container.encryptedUmsDataSource)
        11 -> ExperienceConfigRefresher(container.experienceConfigModule.configTracker, container.getManifestRepository(), container.getConfigDataSource(), container.encryptedUmsDataSource)
        12 -> ExperiencesObserverWrapper(container.getExperiencesChangesObserver(), container.getProvideExperiencesUseCase())
        // Settings are read from the settings module on each invoke before being passed along.
        13 -> {
            val settings = container.settingsModule.settings
            ExperienceCoreConfigHolder(container.getConfigDataSource(), settings)
        }
        14 -> LinksLoader(container.getConfigDataSource(), container.getManifestRepository(), container.settingsModule.settings)
        15 -> CurrentExperienceProvider(container.getExperiencesChangesObserver(), container.getProvideExperiencesUseCase())
        // Ids 16 to 20 and 23 reach their repository through two getRepository() calls, whereas
        // ids 21 and 22 take encryptedUmsDataSource directly.
        16 -> LinkAccountUseCase(container.getRepository().getRepository(), container.getConfigDataSource())
        17 -> SignInUseCase(container.getRepository().getRepository())
        18 -> SignUpUseCase(container.getRepository().getRepository())
        19 -> SignOutUseCase(container.getRepository().getRepository())
        20 -> DeleteAccountUseCase(container.getRepository().getRepository())
        21 -> GetSessionUseCase(container.encryptedUmsDataSource)
        22 -> ClearSessionUseCase(container.encryptedUmsDataSource)
        23 -> RefreshTokenUseCase(container.getRepository().getRepository())
        24 -> {
            // the repository is resolved although the created instance does not keep it
            container.getRepository().getRepository()
            AppHelper()
        }
        25 -> {
            // the repository is resolved although the created instance does not keep it
            container.getRepository().getRepository()
            AppRegistry(21)
        }
        26 -> {
            val useCase = container.getProvideExperiencesUseCase()
            ExperienceLookup(container.getExperiencesChangesObserver(), useCase)
        }
        // Id 27 is the only branch that passes coroutine dispatchers.
        27 -> ManifestRepository(container.userStore, container.getCoroutineDispatchers())
        28 -> ExperiencesProviderFactory(container.getExperiencesChangesObserver(), container.getProvideExperiencesUseCase())
        else -> ExperienceFinder(container.getExperiencesChangesObserver(), container.getProvideExperiencesUseCase())
    }
}
