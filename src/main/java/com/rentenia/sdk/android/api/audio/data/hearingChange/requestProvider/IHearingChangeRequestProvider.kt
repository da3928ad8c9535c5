/*
 * Contract for transport-specific hearing providers: supply the subscription request, then turn
 * each raw payload into a HearingChange, with NONE for payloads that are not hearing
 * notifications.
 */
package com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.transport.IRequest

internal interface IHearingChangeRequestProvider<T> {
    fun getSubscribeHearingRequest(): IRequest<T>
    /**
     * The info is null when no hearing info source exists. Of the shown implementations, only the
     * RPC one reads it, to scale gains.
     */
    fun mapHearingChange(data: ByteArray, ancTransparencyInfo: AncTransparencyInfo? = null): HearingChange
}
