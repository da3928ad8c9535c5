package app.manifest

import app.di12.ServiceRegistry
import pluginapi.DynamicPlugin
import pluginapi.StaticPlugin

/**
 * The experience plugins the app knows, as the kit holds them: every [StaticPlugin] (built in)
 * and [DynamicPlugin] (loaded at run time) registered in the kit's plugin registry
 * (app.di12.AudioModel.pluginRegistry), read at each call.
 */
class PluginExperienceRepository(private val registry: ServiceRegistry) : ExperienceRepository {
    override fun getAllPrimaryPlugins(): Collection<StaticPlugin> =
        registry.plugins.values.filterIsInstance<StaticPlugin>()

    override fun getAllSecondaryPlugins(): Collection<DynamicPlugin> =
        registry.plugins.values.filterIsInstance<DynamicPlugin>()
}
