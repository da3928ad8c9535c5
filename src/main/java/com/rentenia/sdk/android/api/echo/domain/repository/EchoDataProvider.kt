/*
 * Contract for sending one echo string and receiving the reply as a Single.
 */
package com.rentenia.sdk.android.api.echo.domain.repository

import io.reactivex.rxjava3.core.Single

interface EchoDataProvider {
    fun sendEcho(data: String): Single<String>
}
