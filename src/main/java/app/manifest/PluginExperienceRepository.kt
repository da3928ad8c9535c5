package app.manifest

import app.di12.ServiceRegistry
import pluginapi.DynamicPlugin
import pluginapi.StaticPlugin

/**
 * The experience plugins the app knows, as the kit holds them: every [StaticPlugin] (built in)
 * and [DynamicPlugin] (loaded at run time) registered in the kit's plugin registry
 * (app.di12.AudioModel.pluginRegistry), and the app's built-in experiences
 * (app.experience.ExperienceProvider, registered at start) as static plugins, read at each call.
 */
class PluginExperienceRepository(private val registry: ServiceRegistry) : ExperienceRepository {
    override fun getAllPrimaryPlugins(): Collection<StaticPlugin> =
        registry.plugins.values.filterIsInstance<StaticPlugin>() +
            app.packages.ExperienceFeatures.getFeatures().map { ProviderPlugin(it) }

    override fun getAllSecondaryPlugins(): Collection<DynamicPlugin> =
        registry.plugins.values.filterIsInstance<DynamicPlugin>()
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
