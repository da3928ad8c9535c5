package com.rentenia.sdk.android.api.audio.data.common.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the request for the device's noise-control capabilities and parses the reply. T is the
 * request payload type.
 */
interface IHearingInfoRequestProvider<T> {
    val ancInfoRequest: IRequest<T>

    fun getAncInfoResponse(bytes: ByteArray): AncTransparencyInfo
}
