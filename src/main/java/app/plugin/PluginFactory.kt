/*
 * Chooses the core plugin for a device: in-ear headphones get the in-ear supplier's object, and
 * every other device type gets the default one, each cast to CorePlugin.
 */
package app.plugin

import di.core.Supplier
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType

class PluginFactory(private val inEarPlugin: Supplier<*>, private val defaultPlugin: Supplier<*>) : CorePlugin.Factory {

    override fun create(deviceConfig: DeviceConfig): CorePlugin = when (deviceConfig.model.type) {
        DeviceType.IN_EAR_HEADPHONES -> inEarPlugin.get() as CorePlugin
        else -> defaultPlugin.get() as CorePlugin
    }

}
