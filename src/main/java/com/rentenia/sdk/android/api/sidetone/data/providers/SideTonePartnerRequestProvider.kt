package com.rentenia.sdk.android.api.sidetone.data.providers

import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

/** Write-only side-tone requests addressed to the partner earbud, with their reply checks. */
interface SideTonePartnerRequestProvider<T> {
    fun provideSetGainPartnerRequest(gain: Double): IRequest<T>
    fun provideSetStatePartnerRequest(state: State): IRequest<T>
    fun parseSetGainPartnerResponse(bytes: ByteArray): Boolean
    fun parseSetStatePartnerResponse(bytes: ByteArray): Boolean
}
