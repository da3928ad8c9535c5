// Stand-in for a vendor plugin module of the device SDK (JieLi, Galvozo) that is not part of this
// build: it builds no core plugins for any device and offers no discovery.
package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.DeviceConfig

class AbsentPluginComponent(private val vendor: String) : PluginComponent {

    override fun getPluginFactory(): CoreApiPluginFactory = object : CoreApiPluginFactory {
        override fun create(deviceConfig: DeviceConfig): Map<String, CorePlugin> = emptyMap()
    }

    override fun getDiscoveryPlugin(): CorePluginDiscovery =
        throw UnsupportedOperationException("The $vendor plugin module is not part of this build")
}
