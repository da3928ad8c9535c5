/*
 * Handles multipoint over the CUSTOMRACE transport using byte-array messages. Each operation pairs
 * a request from the injected request provider with its matching parser and passes both to
 * BaseDataProvider. setData handles enable and disable and yields Completables, while getData
 * handles the state read and yields a Single. Live observation is not offered, so observeState
 * returns an error stream.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom

import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LorvevelCustomMultipointDataProvider @Inject constructor(
    @CUSTOMRACE transport: ITransport<ByteArray>,
    @CUSTOMRACE private val requestProvider: IMultipointRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), IMultipointDataProvider {

    /**
     * The disable and enable parsers both return Boolean, and both check the response against the
     * same multipointId command.
     */
    override fun disableMultipoint(): Completable = setData(
        requestProvider.disableMultipointRequest(),
        requestProvider::parseDisableMultipointResponse
    )

    override fun enableMultipoint(): Completable = setData(
        requestProvider.enableMultipointRequest(),
        requestProvider::parseEnableMultipointResponse
    )

    /**
     * The state parser throws MsdkException for any reply that is not 7 bytes long.
     */
    override fun getState(): Single<State> = getData(
        requestProvider.getStateRequest(),
        requestProvider::parseStateResponse
    )

    override fun observeState(): Observable<State> = Observable.error(NotImplementedError())
}
