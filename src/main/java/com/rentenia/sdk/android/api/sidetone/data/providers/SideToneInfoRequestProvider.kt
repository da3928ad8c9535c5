package com.rentenia.sdk.android.api.sidetone.data.providers

import com.rentenia.sdk.android.api.sidetone.domain.entity.SideToneInfo
import com.rentenia.sdk.android.transport.IRequest

/** Builds the side-tone info request and reads the info (maximum volume) from its reply. */
interface SideToneInfoRequestProvider<T> {
    fun provideGetSideToneInfoRequest(): IRequest<T>
    fun parseGetSideToneInfoResponse(bytes: ByteArray): SideToneInfo
}
