/*
 * Implements checking, unlocking and locking a feature over a transport by pairing each request
 * built by a FeatureRequestProvider with that provider's matching response parser. Reads go
 * through getData and yield a Single; writes go through setData and yield a Completable. The
 * provider passed in fixes the request format and the reply parsing.
 */
package com.rentenia.sdk.android.api.feature.data

import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

abstract class BaseRequestDataProvider<T>(
      transport: ITransport<T>,
      private val requestProvider: FeatureRequestProvider<T>)
    : BaseDataProvider<T>(transport), FeatureDataProvider {

    override fun isFeatureUnlocked(featureType: ExtendedFeatureType): C_2<Boolean> =
            getData(requestProvider.isFeatureEnabledRequest(featureType.id), requestProvider::isFeatureEnabledResponse)

    override fun unlockFeature(featureType: ExtendedFeatureType): b_2 =
            updateState(featureType, State.ON)

    override fun lockFeature(featureType: ExtendedFeatureType): b_2 =
            updateState(featureType, State.OFF)


    /**
     * Lock and unlock differ only in the State passed, and only the feature's id goes into the
     * request, so both share one request and one parser.
     */
    private fun updateState(type: ExtendedFeatureType, state: State): b_2 =
            setData(requestProvider.setFeatureStatusRequest(type.id, state), requestProvider::setFeatureStatusResponse)
}
