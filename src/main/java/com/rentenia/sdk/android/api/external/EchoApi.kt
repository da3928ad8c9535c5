/*
 * Sends a message and yields a String reply through a Single.
 */
package com.rentenia.sdk.android.api.external

import io.reactivex.rxjava3.core.Single as C_2

interface EchoApi {
    fun echo(message: String): C_2<String>
}
