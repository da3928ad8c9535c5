/*
 * Builds the list of plugin objects for the current device. First it fetches the experience
 * configuration. When that configuration has no hearing-modes bundle, it folds the ANC and
 * transparency bundles into one. Each remaining bundle is then paired with a registered dynamic or
 * static plugin. provideExperiences always fetches, then writes the configuration, the resolved
 * list and a cleared outdated flag into the shared ExperienceStateHolder. getCachedExperiences
 * re-resolves the cached configuration instead and falls back to provideExperiences.
 * resolveExperiences rereads the plugin repository and the excluded ids on every call.
 */
package app.experiences2

import app.appkit2.BundleConfig
import app.appkit2.ExperienceConfiguration
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.appkit2.PolicyRecord
import app.appkit2.Upgrade
import app.auth.ConfigHolder
import app.auth.DatabaseHolder
import app.di12.AppContainer
import app.logging.Logger2
import app.plugins.DynamicPluginObject
import app.plugins.PermissionMode
import app.plugins.PluginObject
import app.plugins.StaticPluginObject
import app.util2.getUserNameOrGuest
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperiencesStateOutdatedException

class ProvideExperiencesUseCase(
    private val experienceConfigurationRepository: app.experience.ExperienceConfigRepository,
    private val deviceDataSource: DatabaseHolder,
    private val experienceCoreConfigDataSource: ConfigHolder,
    private val experienceRepository: app.manifest.ExperienceRepository,
    private val experiencesChangesObserver: app.experiences.ExperienceStateHolder,
    private val umsDataSource: app.ums.UmsDataSource
) {

    /**
     * This is a getter, so the settings are read again on each access and a change to excludedIds
     * takes effect on the next resolve.
     */
    private val excludedIds get() = AppContainer.rentaNex.getSettings().excludedIds

    /**
     * This throws IllegalStateException when the device database is null, before any fetch is
     * made.
     */
    suspend fun provideExperiences(): ArrayList<PluginObject> {
        val device = deviceDataSource.database
            ?: throw IllegalStateException("Device not initialized")
        val deviceName = device.getUserNameOrGuest()
        val licenseKey = experienceCoreConfigDataSource.getConfig().licenseKey
        var experienceConfig = experienceConfigurationRepository.fetchConfig(
            licenseKey = licenseKey,
            deviceName = deviceName,
            userId = (umsDataSource as app.auth.SessionStore).loadSession().userId
        )
        // Without a hearing modes bundle, the ANC and transparency bundles are merged into one.
        if (experienceConfig.bundles.orEmpty().none { it.upgrade.id == FeatureId.HEARING_MODES.getId() }) {
            // The partition keeps the original order in both lists. `other` holds every bundle
            // that is neither ANC nor transparency, and these pass through unchanged.
            val (ancOrTransparent, other) = experienceConfig.bundles.orEmpty().partition {
                it.upgrade.id == FeatureId.ANC.getId() || it.upgrade.id == FeatureId.TRANSPARENCY.getId()
            }
            if (ancOrTransparent.isNotEmpty()) {
                val policies =
                    ArrayList<PolicyRecord>()
                // Each policy is ALLOW when at least one bundle of that id was fetched, and DENY
                // otherwise. With only an ANC bundle, ANC is ALLOW and TRANSPARENCY is DENY.
                val isAncAllowed = ancOrTransparent.any { it.upgrade.id == FeatureId.ANC.getId() }
                policies.add(
                    PolicyRecord(
                        experienceType = ExperienceType(FeatureId.ANC.getId()),
                        policy = if (isAncAllowed) PermissionMode.ALLOW else PermissionMode.DENY
                    )
                )
                val isTransparencyAllowed =
                    ancOrTransparent.any { it.upgrade.id == FeatureId.TRANSPARENCY.getId() }
                policies.add(
                    PolicyRecord(
                        experienceType = ExperienceType(FeatureId.TRANSPARENCY.getId()),
                        policy = if (isTransparencyAllowed) PermissionMode.ALLOW else PermissionMode.DENY
                    )
                )

                // The first matching bundle in fetched order supplies every inherited field,
                // including the bundle id, status, order and category. When both ANC and
                // transparency bundles exist, the earlier one's values win.
                val bundleHearingMode = ancOrTransparent.first()
                val newUpgrade = Upgrade(
                    id = FeatureId.HEARING_MODES.getId(),
                    experienceType = ExperienceType(id = FeatureId.HEARING_MODES.getId()),
                    order = bundleHearingMode.upgrade.order,
                    policies = policies.toList(),
                    category = bundleHearingMode.upgrade.category,
                    bridaNixIds = bundleHearingMode.upgrade.bridaNixIds,
                    isAudioApp = bundleHearingMode.upgrade.isAudioApp
                )
                val newPlugin = BundleConfig(
                    id = bundleHearingMode.id,
                    status = bundleHearingMode.status,
                    isNew = bundleHearingMode.isNew,
                    isEnabled = bundleHearingMode.isEnabled,
                    upgrade = newUpgrade,
                    addedAt = bundleHearingMode.addedAt,
                    source = bundleHearingMode.source
                )
                // Every field is copied except bundles. Because the merged bundle is appended
                // after `other`, it comes last in the resolved list, which keeps bundle order.
                experienceConfig = ExperienceConfiguration(
                    experienceConfig.id,
                    experienceConfig.productId,
                    experienceConfig.tier,
                    experienceConfig.categoryViewEnabled,
                    other + newPlugin,
                    experienceConfig.minimalFwVersion,
                    experienceConfig.categories,
                    experienceConfig.appFeedbackMetadata,
                    experienceConfig.deviceFeedbackMetadata,
                    experienceConfig.platformVersion,
                    experienceConfig.logos
                )
            }
        }
        // The caches are written before stateFlow is set, so a collector reacting to the new value
        // finds cachedState and cachedValue already updated.
        val experiences = resolveExperiences(experienceConfig)
        experiencesChangesObserver.isOutdated = false
        experiencesChangesObserver.cachedState = experienceConfig
        experiencesChangesObserver.cachedValue = experiences
        experiencesChangesObserver.stateFlow.value = experiences
        return experiences
    }

    /**
     * This re-resolves the cached configuration against the current plugins and excluded ids
     * without fetching. Only cachedValue, the flag and the flow are refreshed; cachedState is left
     * as it was.
     */
    suspend fun getCachedExperiences(): ArrayList<PluginObject> {
        val cachedExperiences = try {
            experiencesChangesObserver.throwIfOutdated()
            val experienceConfig = experiencesChangesObserver.cachedState
            if (experienceConfig != null) {
                resolveExperiences(experienceConfig)
            } else null
        } catch (_: ExperiencesStateOutdatedException) {
            // An outdated state is handled the same way as a missing configuration: both lead to a
            // fresh fetch through provideExperiences.
            null
        }

        return if (cachedExperiences != null) {
            experiencesChangesObserver.isOutdated = false
            experiencesChangesObserver.cachedValue = cachedExperiences
            experiencesChangesObserver.stateFlow.value = cachedExperiences
            cachedExperiences
        } else {
            provideExperiences()
        }
    }

    /**
     * Bundles whose upgrade id is excluded are dropped first. A dynamic plugin with the same id
     * wins over any static one. A bundle with no matching plugin is dropped. distinctBy keeps only
     * the first result for each upgrade id, so if two bundles share an id, the earlier one is
     * kept.
     */
    fun resolveExperiences(
        newExpConfig: ExperienceConfiguration
    ): ArrayList<PluginObject> {
        // The lists are taken once here and then used both for the debug logs and for matching
        // below.
        val primaryPlugins = experienceRepository.getAllPrimaryPlugins().toList()
        val secondaryPlugins = experienceRepository.getAllSecondaryPlugins().toList()
        primaryPlugins.forEach { Logger2.instance.debug("Plugin | static | id: ${it.id} | subFeatures: ${it.subFeatures}") }
        secondaryPlugins.forEach { Logger2.instance.debug("Plugin | dynamic | id: ${it.id()}") }
        newExpConfig.bundles.orEmpty().forEach { Logger2.instance.debug("Bundle | upgrade.id: ${it.upgrade.id}, status: ${it.status}") }
        return newExpConfig.bundles.orEmpty()
            .filter { bundle -> bundle.upgrade.id !in excludedIds }
            .mapNotNull { upgrade ->
                val dynamicPlugin = secondaryPlugins.firstOrNull { it.id() == upgrade.upgrade.id }
                if (dynamicPlugin == null) {
                    // A static plugin matches either on its own id or on any of its subFeatures.
                    // When several match, the first in repository order is used.
                    val provider =
                        primaryPlugins.firstOrNull { it.id == upgrade.upgrade.id || it.subFeatures.contains(upgrade.upgrade.id) }
                            ?: return@mapNotNull null

                    StaticPluginObject(
                        bundle = upgrade,
                        plugin = provider
                    )
                } else {
                    // If building a DynamicPluginObject throws, the error is logged and only that
                    // bundle is skipped, so the rest of the list still resolves.
                    try {
                        DynamicPluginObject(
                            bundle = upgrade,
                            plugin = dynamicPlugin
                        )
                    } catch (e: Exception) {
                        Logger2.instance.error("ERROR | upgrade.id: ${upgrade.upgrade.id}, exception: ${e.message}")
                        null
                    }
                }
            }.distinctBy { it.bundle.upgrade.id } as ArrayList<PluginObject>

    }

    /** The configuration the state holder caches; null while none has been provided. */
    internal fun cachedConfiguration(): ExperienceConfiguration? = experiencesChangesObserver.cachedState

    /** The cached configuration's minimal firmware version; null when none is cached or it is outdated. */
    internal fun cachedMinimalFwVersion(): String? =
        if (experiencesChangesObserver.isOutdated) null else experiencesChangesObserver.cachedState?.minimalFwVersion
}
