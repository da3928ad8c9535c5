/*
 * Exposes features as ExtendedFeatureType values through reactive calls: queries return a Single,
 * while lockFeature and unlockFeature return a Completable that reports only success or failure.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FeatureApi {

    /**
     * The out projection lets an implementation return a Single of a more specific list type.
     */
    fun getAvailableFeatures(): Single<out List<ExtendedFeatureType>>
    fun isFeatureAvailable(feature: ExtendedFeatureType): Single<Boolean>
    fun getFeatureAttributes(feature: ExtendedFeatureType): Single<List<FeatureAttribute>>
    fun isFeatureLockingSupported(feature: ExtendedFeatureType): Single<Boolean>
    fun unlockFeature(feature: ExtendedFeatureType): Completable
    fun lockFeature(feature: ExtendedFeatureType): Completable
    fun isFeatureUnlocked(feature: ExtendedFeatureType): Single<Boolean>
}
