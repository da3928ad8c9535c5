package app.plugins

import pluginapi.DynamicPlugin
import pluginmodel.PluginBundle

/**
 * Title, image, colour and availability come from plugin calls.
 */
data class DynamicPluginObject(override val bundle: PluginBundle, val plugin: DynamicPlugin) : PluginObject()
