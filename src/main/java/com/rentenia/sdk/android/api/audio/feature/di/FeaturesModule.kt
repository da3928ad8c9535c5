/*
 * Supplies, for each API scope, the filter-id attribute of the ANC feature and of the transparency
 * feature from the device configuration, each under its own name. Both providers use one shared
 * lookup, so either may hand out null.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class FeaturesModule {

    companion object {
        const val ANC = "anc"
        const val TRANSPARENCY = "transparency"
    }

    /**
     * Returns the first attribute of the feature that is a FilterIdAttribute, or null when the
     * feature is missing, has no attributes, or has none of that type.
     */
    private fun getFilters(config: DeviceConfig, type: FeatureType): FilterIdAttribute? {
        return config.getFeature(type)?.attributes
            ?.firstOrNull { it is FilterIdAttribute } as? FilterIdAttribute
    }

    @ApiScope
    @Named(ANC)
    @Provides
    fun provideAncFilters(deviceConfig: DeviceConfig): FilterIdAttribute? {
        return getFilters(deviceConfig, FeatureType.ANC)
    }

    @ApiScope
    @Named(TRANSPARENCY)
    @Provides
    fun provideAtFilters(deviceConfig: DeviceConfig): FilterIdAttribute? {
        return getFilters(deviceConfig, FeatureType.TRANSPARENCY)
    }
}
