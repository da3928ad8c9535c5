/*
 * Contract that pairs each automatic-EQ operation with a builder for a transport-typed request and
 * a parser that turns the reply bytes into a result.
 */
package com.rentenia.sdk.android.api.equalizer.data

import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface AutoEqRequestProvider<T> {

    fun setAutomaticEQStateRequest(state: State): IRequest<T>

    fun setAutomaticEQStateResponse(bytes: ByteArray): Boolean

    fun getAutomaticEQStateRequest(): IRequest<T>

    fun getAutomaticEQStateResponse(bytes: ByteArray): State
}
