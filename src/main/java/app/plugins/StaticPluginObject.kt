/*
 * Pairs a bundle with a static plugin exposing plain properties.
 */
package app.plugins

import pluginapi.StaticPlugin
import app.appkit2.BundleConfig as PluginBundle

data class StaticPluginObject(override val bundle: PluginBundle, val plugin: StaticPlugin) : PluginObject()
