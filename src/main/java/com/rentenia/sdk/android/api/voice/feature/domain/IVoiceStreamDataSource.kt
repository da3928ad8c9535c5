/*
 * Declares the audio stream contract: a readiness signal from prepare(), then audio as Opus input
 * streams or as raw PCM byte arrays.
 */
package com.rentenia.sdk.android.api.voice.feature.domain

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream

interface IVoiceStreamDataSource {

    fun prepare(): Observable<Boolean>

    @Throws(MsdkException::class)
    fun observeOpus(): Observable<out InputStream>

    @Throws(MsdkException::class)
    fun observePCM(): Observable<ByteArray>
}
