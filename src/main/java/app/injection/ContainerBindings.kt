package app.injection

import app.auth.ConfigHolder
import app.auth.DatabaseHolder
import app.auth.EventQueueHolder
import app.auth.FlowPair
import app.auth.SessionStore
import app.config.CoreConfigRepository
import app.di12.AudioModel
import app.experience.ExperienceConfigRepository
import app.experiences2.LinksResponse
import app.fota2.FotaUpdateChecker
import app.links.LinksRepository
import app.manifest.DeviceHolder
import app.manifest.ExperienceRepository
import app.manifest.ManifestRepository
import app.manifest.PluginExperienceRepository

/*
 * The kit container's bindings under the names DependencyFactory reads them by. Each is the
 * container's own binding (DependencyContainer, ContainerProviders, UseCaseFactory): the same
 * constructor calls take them in the same places.
 */

/** The experience configuration module; its [configTracker] is the configuration repository. */
internal val DependencyContainer.experienceConfigModule: ExperienceModule
    get() = experienceModule.value as ExperienceModule

internal val ExperienceModule.configTracker: ExperienceConfigRepository
    get() = experienceConfigRepository.value as ExperienceConfigRepository

/** The device database holder (ComponentFactory id 2). */
internal val DependencyContainer.userStore: DatabaseHolder
    get() = databaseHolder.value as DatabaseHolder

/** The kit's core config (ComponentFactory id 3). */
internal fun DependencyContainer.getConfigDataSource(): ConfigHolder = getConfigHolder()

/** The plugin experiences (as ContainerProviders id 0 builds them). */
internal val DependencyContainer.experiencesRepository: ExperienceRepository
    get() = PluginExperienceRepository(AudioModel.instance.pluginRegistry)

/** The stored account session (the container's session store). */
internal val DependencyContainer.encryptedUmsDataSource: SessionStore
    get() = sessionStore

/** The experience event channels (ComponentFactory id 0). */
internal val DependencyContainer.experienceDataSource: FlowPair
    get() = flowPair.value as FlowPair

/** The event queue (ComponentFactory id 1). */
internal val DependencyContainer.eventDataSource: EventQueueHolder
    get() = eventQueueHolder.value as EventQueueHolder

/** The bound device (ContainerProviders id 27), which the experience fetchers take second. */
internal fun DependencyContainer.getManifestRepository(): DeviceHolder = getDeviceHolder()

/** The firmware update check (UseCaseFactory id 8), which FirmwareLanguagesProvider takes first. */
internal val DependencyContainer.voiceObserver: FotaUpdateChecker
    get() = fotaUpdateChecker.value as FotaUpdateChecker

/** The manifest module; its [languageRepository] is its manifest repository. */
internal val DependencyContainer.languageModule: ManifestModule
    get() = manifestModule.value as ManifestModule

internal val ManifestModule.languageRepository: ManifestRepository
    get() = manifestRepository.value as ManifestRepository

/**
 * The kit's settings: the core-configuration repository (ExperienceCoreConfigHolder only keeps it)
 * and the links source of LinksLoader. No links service is known to the kit (LinksResponse
 * carries nothing), so there are no links: [LinksRepository.getLinks] answers null, its "none".
 */
class KitSettingsModule {
    val settings: KitSettings = KitSettings()
}

class KitSettings : CoreConfigRepository, LinksRepository {
    override suspend fun getLinks(clientId: String, language: String, platform: String): LinksResponse? = null
}
