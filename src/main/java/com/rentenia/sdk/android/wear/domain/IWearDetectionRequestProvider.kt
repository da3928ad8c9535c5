/*
 * Builds transport requests for the insertion trigger and mode, generic over the request type T,
 * and parses raw byte replies back into domain values. Each get or set request has a matching
 * parse method for its reply.
 */
package com.rentenia.sdk.android.wear.domain

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.wear.domain.entity.InsertionMode
import com.rentenia.sdk.android.wear.domain.entity.InsertionState
import com.rentenia.sdk.android.wear.domain.entity.InsertionTrigger

interface IWearDetectionRequestProvider<T>  {
    fun provideTriggerGetRequest(): IRequest<T>
    /**
     * Both flags default to null, so a caller can set only one of them.
     */
    fun provideTriggerSetRequest(
        playPause: Boolean? = null,
        transparency: Boolean? = null
    ): IRequest<T>

    fun provideModeGetRequest(): IRequest<T>
    fun provideModeSetRequest(
        mode: InsertionMode,
        state: InsertionState? = null
    ): IRequest<T>

    fun parseTriggerSetResponse(bytes: ByteArray): Boolean
    fun parseTriggerGetResponse(bytes: ByteArray): InsertionTrigger
    fun parseModeSetResponse(bytes: ByteArray): Boolean
    fun parseModeGetInsertionModeResponse(bytes: ByteArray): InsertionMode
    fun parseModeGetInsertionStateResponse(bytes: ByteArray): InsertionState
}
