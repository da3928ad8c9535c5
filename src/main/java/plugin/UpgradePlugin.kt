package plugin

import app.stats.FeatureId
import bridge.FeaturePlugin

/**
 * The plug-in of the upgrade feature. Once the bridge has registered it, it is marked ready a
 * second later (GattCallbackTask kind 10 schedules PluginRunnable kind 2 for it).
 */
open class UpgradePlugin : FeaturePlugin {
    override val featureType: FeatureId = FeatureId.UPGRADE

    /** True once the plug-in was started after its registration. */
    @Volatile
    var ready: Boolean = false
        private set

    fun onReady() {
        ready = true
    }
}
