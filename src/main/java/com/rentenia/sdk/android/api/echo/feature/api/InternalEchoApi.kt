/*
 * Internal echo contract, implemented by the RPC and unavailable sources.
 */
package com.rentenia.sdk.android.api.echo.feature.api

import io.reactivex.rxjava3.core.Single

interface InternalEchoApi {
    fun sendEcho(data: String): Single<String>
}
