/*
 * Reads and writes the local side-tone gain and state. Getters pair a request from the request
 * provider with its parser through the inherited getData and return a Single of the parsed value.
 * Setters do the same through setData and return a Completable. The base class holds the
 * transport, and the request provider owns both request format and reply parsing.
 */
package com.rentenia.sdk.android.api.sidetone.data

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class SideToneRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: SideToneRequestProvider<T>
) : BaseDataProvider<T>(transport), SideToneDataProvider {

    /**
     * The Single emits the gain as a Double parsed from the device reply.
     */
    override fun getSideToneGain(): C_2<Double> {
        val request = requestProvider.provideGetGainRequest()

        return getData(request, requestProvider::parseGetGainResponse)
    }

    override fun getSideToneState(): C_2<State> {
        val request = requestProvider.provideGetStateRequest()

        return getData(request, requestProvider::parseGetStateResponse)
    }

    /**
     * The gain is forwarded unchecked, so any limits are enforced by the request provider or
     * device.
     */
    override fun setSideToneGain(gain: Double): b_2 {
        val request = requestProvider.provideSetGainRequest(gain)

        return setData(request, requestProvider::parseSetGainResponse)
    }

    /**
     * Completion signals only that the reply parsed, as judged by parseSetStateResponse.
     */
    override fun setSideToneState(state: State): b_2 {
        val request = requestProvider.provideSetStateRequest(state)

        return setData(request, requestProvider::parseSetStateResponse)
    }
}
