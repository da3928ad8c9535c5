package com.rentenia.sdk.android.api.external.plugin

import com.rentenia.sdk.android.api.model.config.FeatureType

/**
 * Core Plugin for Multipoint feature if the device supports it.
 * **Required.**
 */
@PluginKey(PluginKeys.MULTIPOINT)
@SupportsFeatures(FeatureType.MULTIPOINT)
interface CorePluginMultipoint : CorePlugin {
    /**
     * True means multipoint is on, matching the enabled flag of setState.
     */
    suspend fun getState(): Boolean

    suspend fun setState(enabled: Boolean)
}
