/*
 * Writes the partner's side-tone gain and state. Each setter asks the request provider for a
 * request carrying the value, then passes it with the matching response parser to the inherited
 * setData. The result is returned as a Completable. Failures reach the caller through that
 * Completable rather than as thrown exceptions from here.
 */
package com.rentenia.sdk.android.api.sidetone.data

import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideTonePartnerDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable as b_2

class SideTonePartnerRequestDataProvider<T> @Inject constructor(
    transport: ITransport<T>,
    private val requestProvider: SideTonePartnerRequestProvider<T>
) : BaseDataProvider<T>(transport), SideTonePartnerDataProvider {

    /**
     * The gain goes to the request provider as given, with no range check in this class.
     */
    override fun setPartnerSideToneGain(gain: Double): b_2 {
        val request = requestProvider.provideSetGainPartnerRequest(gain)

        return setData(request, requestProvider::parseSetGainPartnerResponse)
    }

    /**
     * The state request is paired with its own parser, not the gain parser.
     */
    override fun setPartnerSideToneState(state: State): b_2 {
        val request = requestProvider.provideSetStatePartnerRequest(state)

        return setData(request, requestProvider::parseSetStatePartnerResponse)
    }
}
