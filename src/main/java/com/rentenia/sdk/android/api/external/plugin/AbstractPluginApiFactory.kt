/*
 * Gates plugin creation on device features. Both create methods ask supportedFeatures for the
 * plugin class's features. They build the plugin, through a Factory or a javax.inject Provider,
 * only if that list is non-empty and the config has one of the features; otherwise they return
 * null.
 */
package com.rentenia.sdk.android.api.external.plugin

import javax.inject.Provider as a_2

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType

abstract class AbstractPluginApiFactory : CoreApiPluginFactory {
    fun createPluginFromFactory(
        deviceConfig: DeviceConfig,
        pluginClass: Class<*>,
        pluginFactory: CorePlugin.Factory
    ): CorePlugin? {
        val features = supportedFeatures(pluginClass)
        return if (features.isEmpty() || !hasFeature(deviceConfig, features)) null else pluginFactory.create(
            deviceConfig
        )
    }

    fun createPluginFromProvider(
        deviceConfig: DeviceConfig,
        pluginClass: Class<*>,
        pluginProvider: a_2<out CorePlugin?>
    ): CorePlugin? {
        val features = supportedFeatures(pluginClass)
        return if (features.isEmpty() || !hasFeature(deviceConfig, features)) null else pluginProvider.get()
    }

    /**
     * Passes if any single feature has a non-null config entry: ANC missing but AUDIO present
     * still passes; an empty iterable gives false.
     */
    fun hasFeature(deviceConfig: DeviceConfig, features: Iterable<FeatureType>): Boolean =
        features.any { feature: FeatureType -> deviceConfig.getFeature(feature) != null }
}
