package com.rentenia.sdk.android.api.audio.data.common

import com.rentenia.sdk.android.api.audio.data.common.requestProvider.IHearingInfoRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Single as C_2

internal class HearingInfoRpcDataProvider(
    transport: ITransport<GeneratedMessageLite<*, *>>,
    private val requestProvider: IHearingInfoRequestProvider<GeneratedMessageLite<*, *>>,
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IHearingInfoDataProvider {

    // Cached result of the first successful request
    private var ancTransparencyInfo: AncTransparencyInfo? = null

    override fun getHearingInfo(): C_2<AncTransparencyInfo> {
        // Read once into a local so the null check and the returned value see the same reference.
        val ancTransparencyInfo = this.ancTransparencyInfo
        return if (ancTransparencyInfo != null) {
            C_2.just(ancTransparencyInfo)
        } else {
            // This branch runs only while nothing is cached. Each call made before a response is
            // stored sends its own request.
            val data = getData(requestProvider.ancInfoRequest, requestProvider::getAncInfoResponse)
            // Stores the response so that later calls are answered from the cache
            data.doOnSuccess { this.ancTransparencyInfo = it as AncTransparencyInfo }
        }
    }

    companion object {
        /** The info consumer hands each value on to its function. */
        @JvmStatic
        fun invokeCallback(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }
    }
}
