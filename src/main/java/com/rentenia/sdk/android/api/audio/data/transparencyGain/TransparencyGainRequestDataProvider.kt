/*
 * Reads and writes the transparency setting with one request each way, through the single request
 * provider. Each method builds a request, then hands it and the matching response parser to the
 * base class's getData or setData.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain

import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class TransparencyGainRequestDataProvider<T>(transport: ITransport<T>,
                                                      private val requestProvider: ITransparencyGainRequestProvider<T>)
    : BaseDataProvider<T>(transport), ITransparencyGainDataProvider {

    /**
     * The response parser yields the whole Transparency directly, so no separate state request is
     * made here.
     */
    override fun getTransparency(): Single<Transparency> =
            requestProvider.getTransparencyRequest()
                    .let {
                        getData(it, requestProvider::getTransparencyResponse)
                    }

    /**
     * Only the gain of the filter is sent, and no real-time gain request follows the write.
     */
    override fun setTransparency(filter: Filter): Completable =
            requestProvider.setTransparencyRequest(filter.gain)
                    .let {
                        setData(it, requestProvider::setTransparencyResponse)
                    }
}
