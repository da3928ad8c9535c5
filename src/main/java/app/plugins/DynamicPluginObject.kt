/*
 * Pairs a bundle with a dynamic plugin, read through method calls.
 */
package app.plugins

import pluginapi.DynamicPlugin
import app.appkit2.BundleConfig as PluginBundle

data class DynamicPluginObject(override val bundle: PluginBundle, val plugin: DynamicPlugin) : PluginObject()
