/*
 * Builds the plugin map for one device config from two sources and keys each plugin by the
 * pluginKey of its class. Plugins for which the create helpers return null are left out.
 */
package app.galvozo

import com.rentenia.sdk.android.api.external.plugin.AbstractPluginApiFactory
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.pluginKey
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import javax.inject.Provider

class PluginApiFactoryImpl(
    private val pluginsProviders: Map<Class<out CorePlugin>, @JvmSuppressWildcards Provider<out CorePlugin>>,
    private val pluginsFactories: Map<Class<out CorePlugin>, @JvmSuppressWildcards CorePlugin.Factory>,
) : AbstractPluginApiFactory() {
    override fun create(deviceConfig: DeviceConfig): Map<String, CorePlugin> = buildMap {
        pluginsFactories.forEach { (pluginClass, factory) ->
            createPluginFromFactory(deviceConfig, pluginClass, factory)?.let {
                put(pluginKey(pluginClass), it)
            }
        }
        // Providers run after factories, so when both map the same class, the provider's plugin
        // replaces the factory's.
        pluginsProviders.forEach { (pluginClass, provider) ->
            createPluginFromProvider(deviceConfig, pluginClass, provider)?.let {
                put(pluginKey(pluginClass), it)
            }
        }
    }
}
