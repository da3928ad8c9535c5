package app.plugins

import pluginapi.StaticPlugin
import pluginmodel.PluginBundle

/**
 * Title, image and colour are fixed plugin properties.
 */
data class StaticPluginObject(override val bundle: PluginBundle, val plugin: StaticPlugin) : PluginObject()
