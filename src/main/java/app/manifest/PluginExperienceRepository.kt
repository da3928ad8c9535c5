package app.manifest

import app.di12.ServiceRegistry
import pluginapi.DynamicPlugin
import pluginapi.StaticPlugin

/**
 * The experience plugins the app knows, as the kit holds them: every [StaticPlugin] (built in)
 * and [DynamicPlugin] (loaded at run time) registered in the kit's plugin registry
 * (app.di12.AudioModel.pluginRegistry), the app's built-in experiences
 * (app.experience.ExperienceProvider, registered at start) as static plugins, and the audio apps
 * and play features installed at run time (app.experience.ExperienceHolder) as dynamic plugins,
 * read at each call.
 */
class PluginExperienceRepository(private val registry: ServiceRegistry) : ExperienceRepository {
    override fun getAllPrimaryPlugins(): Collection<StaticPlugin> =
        registry.plugins.values.filterIsInstance<StaticPlugin>() +
            app.packages.ExperienceFeatures.getFeatures().map { ProviderPlugin(it) }

    override fun getAllSecondaryPlugins(): Collection<DynamicPlugin> =
        registry.plugins.values.filterIsInstance<DynamicPlugin>() +
            app.experience.ExperienceHolder.registry.features.toList().mapNotNull {
                when (it) {
                    is features.Feature -> AudioAppPlugin(it)
                    is app.zalviria.QuariDexFeature -> PlayFeaturePlugin(it)
                    else -> null
                }
            }
}

/**
 * A built-in experience as a static plugin: its id, title, image, tile colours (as ARGB; a colour
 * left unset is dropped) and the ids of its sub-features.
 */
private class ProviderPlugin(provider: app.experience.ExperienceProvider) : StaticPlugin {
    override val id = provider.id
    override val title = provider.title
    override val image = provider.image
    override val backgroundColor = provider.backgroundColor.mapNotNull { (it as? android.graphics.Color)?.toArgb() ?: it as? Int }
    override val subFeatures = provider.subFeatures.mapNotNull { it as? String ?: (it as? app.experience.ExperienceProvider)?.id }
}

/**
 * An installed audio app as a dynamic plugin: available once the integrator has set it up
 * (initialize), with the title and image of its manifest and the default tile colours.
 */
private class AudioAppPlugin(private val app: features.Feature) : DynamicPlugin {
    override fun id() = app.getFeatureId()
    override fun isAvailable() = app.isEnabled()
    override fun title() = app.getTitle()
    override fun image() = app.getImage()
    override fun backgroundColor(): List<Int>? = null
}

/**
 * An installed play feature as a dynamic plugin: available once the integrator has set it up
 * (isReady), with the title and icon of its manifest and the default tile colours.
 */
private class PlayFeaturePlugin(private val feature: app.zalviria.QuariDexFeature) : DynamicPlugin {
    override fun id() = feature.featureId
    override fun isAvailable() = feature.isReady
    override fun title() = feature.audioModel!!.getQuariDexManifest().name
    override fun image() = feature.getIconUrl()
    override fun backgroundColor(): List<Int>? = null
}
