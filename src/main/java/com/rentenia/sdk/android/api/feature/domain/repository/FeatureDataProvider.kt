/*
 * Declares the reactive contract for a device's dynamic features and for checking, locking or
 * unlocking one extended feature type; the queries emit one value and the commands only complete.
 */
package com.rentenia.sdk.android.api.feature.domain.repository

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FeatureDataProvider {
    fun getDynamicFeatures(): Single<List<DeviceFeature>>

    fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean>

    fun lockFeature(featureType: ExtendedFeatureType): Completable

    fun unlockFeature(featureType: ExtendedFeatureType): Completable
}
