package com.rentenia.sdk.android.api.feature.data.at

import com.rentenia.sdk.android.api.feature.data.BaseRequestDataProvider
import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.ble.utils.flatten
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class AtFeatureRequestDataProvider @Inject constructor(
    transport: ITransport<ByteArray>,
    requestProvider: FeatureRequestProvider<ByteArray>,
    private val atRequestProvider: AtFeatureSpecificRequestProvider) : BaseRequestDataProvider<ByteArray>(transport, requestProvider) {

    /**
     * The feature count is read first, because it sets how many notification items are collected
     * into one batch.
     */
    override fun getDynamicFeatures(): C_2<List<DeviceFeature>> {
        return getData(atRequestProvider.getFeatureCountRequest(), atRequestProvider::getFeatureCountResponse)
                .flatMap { featureCount ->
                    p_2.merge(
                            observeRawData(null)
                                    .filter(atRequestProvider::isFeatureNotification)
                                    .flatMap {
                                        val featureSpecificFeatures = atRequestProvider.getFeatureListItems(it)
                                        // The last parsed item of each notification is not
                                        // emitted.
                                        p_2.fromIterable(featureSpecificFeatures.subList(0, featureSpecificFeatures.size - 1))
                                    },
                            // The direct response is dropped; only the feature notifications are buffered
                            transport.getDataFromTheDevice(atRequestProvider.getFeatureRequest(featureCount))
                                    .filter { false }
                                    .toObservable())
                            .buffer(featureCount)
                            .firstOrError()
                            .map { it.flatten() }
                            .map(atRequestProvider::getFeatureResponse)
                }
    }
}
