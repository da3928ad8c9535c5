/*
 * Reads and writes single-side mode over the transport. Each call builds a request through
 * SingleSideModeRequestProvider and passes it, together with the matching response parser, to
 * BaseDataProvider. getData returns the status as a Single, and setData returns the write as a
 * Completable.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class SingleSideModeRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: SingleSideModeRequestProvider<T>
) : BaseDataProvider<T>(transport), SingleSideModeDataProvider {

    override fun getState(): C_2<State> =
        getData(requestProvider.getSingleSideModeStatusRequest(), requestProvider::getSingleSideModeStatusResponse)

    /**
     * The request carrying the given state is built when setState is called, before any
     * subscription.
     */
    override fun setState(state: State): b_2 =
        setData(requestProvider.setSingleSideModeStatusRequest(state), requestProvider::setSingleSideModeStatusResponse)
}
