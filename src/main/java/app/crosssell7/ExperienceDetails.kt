package app.crosssell7

import app.appkit2.BundleConfig
import app.appkit2.Upgrade
import app.plugins.PluginObject

/** The bundle of a provided experience, as the cross-selling lookup reads it. */
internal fun PluginObject.experience(): BundleConfig = bundle

/** The upgrade a bundle unlocks: its id and the ids of its cross-selling offers. */
internal val BundleConfig.details: Upgrade
    get() = upgrade
