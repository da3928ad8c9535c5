package com.rentenia.sdk.android.api.echo.data

import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the echo request for transport message type T and reads the echoed string back from the
 * response bytes.
 */
interface IEchoRequestProvider<T> {

    fun provideEchoRequest(data: String): IRequest<T>

    fun parseEchoResponse(response: ByteArray): String
}
