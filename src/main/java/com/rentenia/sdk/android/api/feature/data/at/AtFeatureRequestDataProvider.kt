/*
 * Reads a device's dynamic feature list in two steps. First it asks for the feature count. Then it
 * sends the feature request and collects the items carried by the notifications that follow.
 * Locking and state checks come from the base class through the injected request provider. The
 * AT-specific provider builds the count and list requests and parses their replies.
 */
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

    override fun getDynamicFeatures(): C_2<List<DeviceFeature>> {
        // The count fetched first sets how many items the buffer waits for before the list is
        // parsed.
        return getData(atRequestProvider.getFeatureCountRequest(), atRequestProvider::getFeatureCountResponse)
                .flatMap { featureCount -> createDynamicFeatures(this, featureCount) }
    }

    /**
     * The helpers take the provider as an argument instead of using this, so they can be called
     * statically.
     */
    companion object {
        /** The direct response of the feature request is dropped. */
        @JvmStatic
        fun rejectBytes(bytes: ByteArray): Boolean = false

        /**
         * This is the same joining step that createDynamicFeatures applies to the buffered batch.
         */
        @JvmStatic
        fun flattenToBytes(batch: List<ByteArray>) = batch.flatten()

        /** Collects featureCount feature notifications into one batch and parses them. */
        @JvmStatic
        fun createDynamicFeatures(provider: AtFeatureRequestDataProvider, featureCount: Int): C_2<List<DeviceFeature>> =
                    p_2.merge(
                            provider.observeRawData(null)
                                    .filter(provider.atRequestProvider::isFeatureNotification)
                                    .flatMap { parseResponse(provider, it) },
                            // The direct response is dropped; only the feature notifications are buffered
                            provider.transport.getDataFromTheDevice(provider.atRequestProvider.getFeatureRequest(featureCount))
                                    .filter { false }
                                    .toObservable())
                            .buffer(featureCount)
                            .firstOrError()
                            .map { it.flatten() }
                            .map(provider.atRequestProvider::getFeatureResponse)

        /** Splits one feature notification into its items. */
        @JvmStatic
        fun parseResponse(provider: AtFeatureRequestDataProvider, bytes: ByteArray): p_2<ByteArray> {
            // merge subscribes to the notification stream before the request is sent. The
            // request's own reply is discarded, but its error still fails the result. The buffer
            // counts items, not notifications. With featureCount 3, the parsed lists [a,b,x] and
            // [c,y] give a, b and c, which are joined and parsed as one batch.
            val featureSpecificFeatures = provider.atRequestProvider.getFeatureListItems(bytes)
            // The last item of each list is dropped. An empty list makes the end index -1, so
            // subList throws.
            return p_2.fromIterable(featureSpecificFeatures.subList(0, featureSpecificFeatures.size - 1))
        }

        @JvmStatic
        fun applyListFunction(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)

        /**
         * This fails if the mapper returns null or a non-Boolean.
         */
        @JvmStatic
        fun applyBooleanFunction(mapper: (Any?) -> Any?, obj: Any?): Boolean = mapper(obj) as Boolean
    }
}
