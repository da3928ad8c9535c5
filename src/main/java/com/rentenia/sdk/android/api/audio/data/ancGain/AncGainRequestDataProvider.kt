/*
 * Implements the ANC gain data provider by pairing each operation with a request from the injected
 * request provider and that provider's matching response parser, then handing both to the
 * inherited getData or setData.
 */
package com.rentenia.sdk.android.api.audio.data.ancGain

import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.IAncGainRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AncGainRequestDataProvider<T>(transport: ITransport<T>, private val requestProvider: IAncGainRequestProvider<T>) : BaseDataProvider<T>(transport), IAncGainDataProvider {
    override fun getANCGain(): C_2<Filter> {
        return getData(requestProvider.getAncGainRequest(), requestProvider::getAncGainResponse)
    }

    /**
     * The filter is checked inside setAncGainRequest, which is evaluated before setData is called,
     * so a filter the provider rejects throws here.
     */
    override fun setANCGain(filter: Filter): b_2 {
        return setData(requestProvider.setAncGainRequest(filter), requestProvider::setAncGainResponse)
    }
}
