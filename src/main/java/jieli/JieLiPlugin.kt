package jieli

import com.rentenia.sdk.android.api.external.plugin.CoreApiPluginFactory
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.external.plugin.PluginComponent

/**
 * The device SDK's plug-in for headsets on JieLi chipsets: its plugin component (built on first
 * use) hands out the factory of the JieLi core plugins and the JieLi discovery plugin.
 */
class JieLiPlugin(component: () -> PluginComponent) {

    private val component: PluginComponent by lazy(component)

    fun getPluginFactory(): CoreApiPluginFactory = component.getPluginFactory()

    fun getDiscoveryPlugin(): CorePluginDiscovery = component.getDiscoveryPlugin()
}
