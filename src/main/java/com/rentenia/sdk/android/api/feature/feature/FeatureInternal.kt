package com.rentenia.sdk.android.api.feature.feature

import com.rentenia.sdk.android.api.external.FeatureApi
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Feature lock/unlock API of one device as the SDK uses it internally: static features from the
 * device configuration plus dynamic (licensed) features reported by the headset. Implemented by
 * the AT, RPC, mock and unavailable data sources and wrapped by [FeatureApiFacade].
 */
interface FeatureInternal : FeatureApi {

    override fun getAvailableFeatures(): Single<out List<ExtendedFeatureType>>

    override fun isFeatureAvailable(featureType: ExtendedFeatureType): Single<Boolean>

    override fun getFeatureAttributes(featureType: ExtendedFeatureType): Single<List<FeatureAttribute>>

    override fun isFeatureLockingSupported(featureType: ExtendedFeatureType): Single<Boolean>

    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean>

    override fun unlockFeature(featureType: ExtendedFeatureType): Completable

    override fun lockFeature(featureType: ExtendedFeatureType): Completable

    /**
     * Hands over the connected device's info; its firmware version decides which configured
     * features apply.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfo)

    /**
     * Drops whatever the implementation cached about the device.
     */
    fun clear()
}
