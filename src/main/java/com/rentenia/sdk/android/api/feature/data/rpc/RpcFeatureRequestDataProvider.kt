/*
 * Adds a dynamic feature query to the shared request data provider over a protobuf RPC transport.
 * It sends the get-all request from RpcFeatureSpecificRequestProvider and turns each raw reply
 * into a DeviceFeature.
 */
package com.rentenia.sdk.android.api.feature.data.rpc

import com.rentenia.sdk.android.api.feature.data.BaseRequestDataProvider
import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.transport.ITransport
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

class RpcFeatureRequestDataProvider @Inject constructor(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: FeatureRequestProvider<GeneratedMessageLite<*, *>>,
        private val rpcRequestProvider: RpcFeatureSpecificRequestProvider
) : BaseRequestDataProvider<GeneratedMessageLite<*, *>>(transport, requestProvider) {

    /**
     * toList waits for the raw stream to complete before emitting one list. The map step converts
     * that list, and firstOrError returns it as a Single, which fails if the stream fails.
     */
    override fun getDynamicFeatures() =
            observeRawData(rpcRequestProvider.getAllFeaturesRequest())
                    .toList()
                    .toObservable()
                    .map { mapDynamicFeatures(this, it) }
                    .firstOrError()

    companion object {

        // Takes the provider as a parameter because, inside the companion, this is the only way to
        // reach its private rpcRequestProvider.
        private fun mapDynamicFeatures(provider: RpcFeatureRequestDataProvider, responseList: List<ByteArray>): List<DeviceFeature> {
            return responseList.map {
                provider.rpcRequestProvider.getFeatureByIdResponse(it)
            }
        }
    }
}
