/*
 * Serves automatic-EQ state over a transport. Each request built by the injected
 * AutoEqRequestProvider is paired with its matching reply parser, and both are handed to the
 * inherited getData and setData helpers. Reads yield a Single of State, and writes yield a
 * Completable.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol

import com.rentenia.sdk.android.api.equalizer.data.AutoEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AutoEqRequestDataProvider<T>(
        transport: ITransport<T>,
        private val eqProvider: AutoEqRequestProvider<T>
) : BaseDataProvider<T>(transport), IAutoEqDataProvider {

    override fun getAutomaticEQState(): C_2<State> =
            getData(eqProvider.getAutomaticEQStateRequest(), eqProvider::getAutomaticEQStateResponse)

    /**
     * The request object is built eagerly when this method is called, before anything subscribes
     * to the returned Completable.
     */
    override fun setAutomaticEQState(state: State): b_2 =
            setData(eqProvider.setAutomaticEQStateRequest(state), eqProvider::setAutomaticEQStateResponse)
}
