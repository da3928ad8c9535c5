/*
 * Implements the ANC domain interface for any transport type T by pairing each request from the
 * injected request provider with that provider's matching response parser. Both are handed to the
 * inherited getData and setData.
 */
package com.rentenia.sdk.android.api.audio.data.anc

import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AncRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: IAncRequestProvider<T>,
) : BaseDataProvider<T>(transport), IAncDataProvider {

    override fun getANCState(): C_2<State> {
        return getData(
            requestProvider.getANCStateRequest(),
            requestProvider::getANCStateResponse,
        )
    }

    /**
     * defaultFilter is passed through untouched, and each request provider decides whether it is
     * needed: the RACE provider rejects ON without it, while the AT and RPC providers ignore it.
     */
    override fun setANCState(state: State, defaultFilter: Int?): b_2 {
        return setData(
            requestProvider.setANCStateRequest(state, defaultFilter),
            requestProvider::setANCStateResponse,
        )
    }
}
