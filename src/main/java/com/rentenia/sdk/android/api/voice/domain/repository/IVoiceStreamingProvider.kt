/*
 * Contract for a voice stream source: two audio streams, Opus as InputStreams and PCM as byte
 * arrays, a Boolean preparation stream, and clear.
 */
package com.rentenia.sdk.android.api.voice.domain.repository

import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.io.InputStream

interface IVoiceStreamingProvider {
    @Throws(MsdkException::class)
    fun observeOpus(): Observable<InputStream>
    @Throws(MsdkException::class)
    fun observePCM(): Observable<ByteArray>
    fun prepareStartStreaming(): Observable<Boolean>
    @Throws(IOException::class)
    fun clear()
}
