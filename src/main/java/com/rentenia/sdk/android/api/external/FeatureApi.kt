package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Queries emit one value through a Single, and lock changes report only completion or error
 * through a Completable.
 */
interface FeatureApi {

    fun getAvailableFeatures(): Single<Array<ExtendedFeatureType>>
    fun isFeatureAvailable(feature: ExtendedFeatureType): Single<Boolean>
    fun getFeatureAttributes(feature: ExtendedFeatureType): Single<Int>
    fun isFeatureLockingSupported(feature: ExtendedFeatureType): Single<Boolean>
    fun unlockFeature(feature: ExtendedFeatureType): Completable
    fun lockFeature(feature: ExtendedFeatureType): Completable
    fun isFeatureUnlocked(feature: ExtendedFeatureType): Single<Boolean>
}
