package com.rentenia.sdk.android.api.feature.domain.repository

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Lists dynamic features and reads or changes their lock state as Rx streams.
 */
internal interface FeatureDataProvider {
    fun getDynamicFeatures(): Single<List<ExtendedFeatureType>>

    fun isFeatureUnlocked(featureType: ExtendedFeatureType): Single<Boolean>

    fun lockFeature(featureType: ExtendedFeatureType): Completable

    fun unlockFeature(featureType: ExtendedFeatureType): Completable
}
