/*
 * Builds the plugin map for a device config from two injected maps, each entry keyed by pluginKey
 * of its class. Factory-made plugins are added first and provider-made ones second; a null result
 * from either helper is skipped.
 */
package app.device6

import com.rentenia.sdk.android.api.external.plugin.AbstractPluginApiFactory
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.pluginKey
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import javax.inject.Provider

class PluginApiFactory(
    private val pluginsProviders: Map<Class<*>, Provider<@JvmSuppressWildcards CorePlugin>>,
    private val pluginsFactories: Map<Class<*>, @JvmSuppressWildcards CorePlugin.Factory>
) : AbstractPluginApiFactory() {

    override fun create(deviceConfig: DeviceConfig): Map<String, CorePlugin> {
        return buildMap {
            pluginsFactories.forEach { (key, factory) ->
                createPluginFromFactory(deviceConfig, key, factory)?.let {
                    put(pluginKey(key), it)
                }
            }

            // Providers run after factories, so when both produce an entry under the same key, put
            // replaces the factory's plugin with the provider's.
            pluginsProviders.forEach { (key, provider) ->
                createPluginFromProvider(deviceConfig, key, provider)?.let {
                    put(pluginKey(key), it)
                }
            }
        }
    }
}
