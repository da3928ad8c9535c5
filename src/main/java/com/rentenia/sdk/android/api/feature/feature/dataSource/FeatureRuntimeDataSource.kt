/*
 * Passes the three runtime feature operations straight to the provider given at construction. The
 * same provider, device config and type mapper also go to BaseFeatureDataSource, so the base class
 * and these overrides share one provider.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Feature data source that delegates unlock state queries and
 * lock/unlock commands to the given [FeatureDataProvider].
 */
internal class FeatureRuntimeDataSource(
    private val dataProvider: FeatureDataProvider,
    deviceConfig: DeviceConfig,
    deviceFeatureTypeMapper: Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>
) :
    BaseFeatureDataSource(deviceConfig, dataProvider, deviceFeatureTypeMapper) {

    /**
     * The provider's Single is returned unchanged, so its results, errors and subscription timing
     * are the provider's own.
     */
    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean> =
        dataProvider.isFeatureUnlocked(featureType)

    /**
     * Nothing here checks that the feature is known before delegating.
     */
    override fun unlockFeature(featureType: ExtendedFeatureType): Completable =
        dataProvider.unlockFeature(featureType)

    override fun lockFeature(featureType: ExtendedFeatureType): Completable =
        dataProvider.lockFeature(featureType)
}
