/*
 * Exposes voice audio as reactive streams, Opus data as InputStreams and PCM data as byte arrays,
 * with prepare emitting Boolean values.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream
import kotlin.jvm.Throws

interface VoiceStreamApi {
    fun prepare(): Observable<Boolean>

    @Throws(MsdkException::class)
    fun observeOpus(): Observable<out InputStream>

    fun observePCM(): Observable<ByteArray>
}
