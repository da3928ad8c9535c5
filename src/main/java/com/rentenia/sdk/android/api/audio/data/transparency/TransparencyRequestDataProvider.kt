/*
 * Serves transparency queries and commands for any transport message type T. Each request from the
 * request provider is paired with its matching parser, and both go to the base class getData or
 * setData helper. Reads return a Single and the state write returns a Completable. The optional
 * filter id attribute is fixed at construction, and when it is present the supported-filter query
 * is answered locally instead of over the transport.
 */
package com.rentenia.sdk.android.api.audio.data.transparency

import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Class which merges [ITransparencyRequestProvider] and [BaseDataProvider] logic.
 * Simply it assembles any command to the device and parse answer back using [ITransparencyRequestProvider]
 */
internal class TransparencyRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: ITransparencyRequestProvider<T>,
    private val atFilterIdAttribute: FilterIdAttribute?
) : BaseDataProvider<T>(transport), ITransparencyDataProvider {

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider.getSupportedTransparencyFilters
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedTransparencyFilters(): C_2<List<Int>> =
        // Filter ids given by the attribute are returned without asking the device
        if (atFilterIdAttribute != null) {
            // The configured list is returned as-is in an already completed Single, so no request
            // is built and the transport is not used. An empty list also comes back unchanged and
            // does not fall back to asking the device.
            C_2.just(atFilterIdAttribute.filterIds)
        } else {
            // This branch runs only when no attribute was given at construction, and the request
            // provider parses the reply bytes into filter ids.
            getData(
                requestProvider.getSupportedTransparencyFiltersRequest(),
                requestProvider::getSupportedTransparencyFiltersResponse
            )
        }

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider.getTransparencyState
     */
    override fun getTransparencyState(): C_2<State> {
        // The state request is built when this method is called, and the parser goes to getData as
        // a function reference to turn the reply into a State.
        return getData(
            requestProvider.getTransparencyStateRequest(),
            requestProvider::getTransparencyStateResponse
        )
    }

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider.setTransparencyState
     */
    override fun setTransparencyState(state: State, filterId: Int?): b_2 =
        setData(
            requestProvider.setTransparencyStateRequest(
                state,
                Filter.defaultAtFilter(filterId)
            ),
            requestProvider::setTransparencyStateResponse
        )
}
