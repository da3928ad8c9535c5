package com.rentenia.sdk.android.api.feature.feature.dataSource

import ai.onnxruntime.c
import app.failedCompletable
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import reactive.Completable
import reactive.Single

/**
 * Passes no FeatureDataProvider to the base class, so every call here is answered locally instead
 * of by a provider.
 */
class FeatureRuntimeApiUnavailable @Inject constructor(
    deviceConfig: DeviceConfig,
    deviceFeatureTypeMapper: Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>
) :
    BaseFeatureDataSource(deviceConfig = deviceConfig, featureDataProvider = null, deviceFeatureTypeMapper) {

    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean> =
        c()

    /**
     * Unlock and lock both return failedCompletable() whatever the feature type.
     */
    override fun unlockFeature(featureType: ExtendedFeatureType): Completable = failedCompletable()

    override fun lockFeature(featureType: ExtendedFeatureType): Completable = failedCompletable()
}
