package com.rentenia.sdk.android.api.echo.feature.api

import reactive.Single

/**
 * Implemented by EchoDataSource or EchoApiUnavailable; EchoApiModule picks one.
 */
interface InternalEchoApi {
    fun sendEcho(data: String): Single<String>
}
