/*
 * Stands in for the feature data source when the service cannot be reached. The three runtime
 * feature calls fail at once with MsdkServiceUnavailableException. The device config and type
 * mapper are still handed to BaseFeatureDataSource, with null as the data provider.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class FeatureRuntimeApiUnavailable @Inject constructor(
    deviceConfig: DeviceConfig,
    deviceFeatureTypeMapper: Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>
) :
    BaseFeatureDataSource(deviceConfig = deviceConfig, dataProvider = null, deviceFeatureTypeMapper) {

    /**
     * The failure is emitted to subscribers through the Rx error path instead of being thrown.
     * Each call builds a new exception instance.
     */
    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean> =
        Single.error(MsdkServiceUnavailableException())

    override fun unlockFeature(featureType: ExtendedFeatureType): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun lockFeature(featureType: ExtendedFeatureType): Completable = Completable.error(MsdkServiceUnavailableException())
}
