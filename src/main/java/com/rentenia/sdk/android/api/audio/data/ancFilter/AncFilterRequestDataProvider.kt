/*
 * Exposes ANC filter reads and writes as RxJava types over a transport of any payload type T.
 * Request building and response parsing are left to the injected provider, and each call hands the
 * inherited getData a request plus the matching parser.
 */
package com.rentenia.sdk.android.api.audio.data.ancFilter

import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AncFilterRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: IAncFilterRequestProvider<T>
) : BaseDataProvider<T>(transport), IAncFilterDataProvider {
    override fun getANCFilter(): Single<FilterState> {
        return getData(requestProvider.getANCFilterRequest(), requestProvider::getANCFilterResponse)
    }

    override fun getSupportedANCFilters(): Single<List<Int>> {
        // The request is built when this method runs, so a provider that throws here fails
        // synchronously rather than inside the Single.
        return getData(
            requestProvider.getSupportedANCFiltersRequest(),
            requestProvider::getSupportedANCFiltersResponse
        )
    }

    override fun setANCFilter(filter: FilterState): Completable {
        // OFF uses the off request and ignores filter.filter. ignoreElement completes even when
        // the parser returns false.
        return if (filter.state == State.OFF) getData(
            requestProvider.setANCFilterOffRequest(),
            requestProvider::setANCFilterOffResponse
        ).ignoreElement()
        else getData(
            requestProvider.setANCFilterRequest(filter.filter),
            requestProvider::setANCFilterResponse
        ).ignoreElement()
    }
}
