/*
 * Streams hearing changes by subscribing through the transport with the request provider's
 * request, then mapping each incoming payload with the same provider. When a hearing info source
 * is supplied, its info is fetched first and handed to the mapper so gains can be scaled.
 * Otherwise the mapper receives null. Payloads that map to NONE never reach subscribers.
 */
package com.rentenia.sdk.android.api.audio.data.hearingChange

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Observable as p_2

internal class HearingChangeRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: IHearingChangeRequestProvider<T>,
    private val hearingInfoDataProvider: IHearingInfoDataProvider? = null
)  : BaseDataProvider<T>(transport), IHearingChangeDataProvider {

    private fun observeHearingChangeActual(ancTransparencyInfo: AncTransparencyInfo? = null): p_2<HearingChange> {

        return transport.observeIncomingData(requestProvider.getSubscribeHearingRequest())
            .map { requestProvider.mapHearingChange(it, ancTransparencyInfo) }
            .filter { it != HearingChange.NONE }
    }


    override fun observeHearingChange(): p_2<HearingChange> {

        // The subscription starts only after the hearing info arrives. An error from that source
        // ends the stream instead of falling back. The unscaled path is used only when no info
        // source was given.
        return hearingInfoDataProvider?.getHearingInfo()?.flatMapObservable {
            observeHearingChangeActual(it)
        } ?: observeHearingChangeActual()

    }
}
