/*
 * Pairs each multipoint request for transport message type T with a parser of its reply bytes:
 * enable and disable replies yield a Boolean, and the state reply yields a State.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint

import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface IMultipointRequestProvider<T> {

    fun disableMultipointRequest(): IRequest<T>

    fun enableMultipointRequest(): IRequest<T>

    fun getStateRequest(): IRequest<T>

    fun parseDisableMultipointResponse(bytes: ByteArray): Boolean

    fun parseEnableMultipointResponse(bytes: ByteArray): Boolean

    fun parseStateResponse(bytes: ByteArray): State
}
