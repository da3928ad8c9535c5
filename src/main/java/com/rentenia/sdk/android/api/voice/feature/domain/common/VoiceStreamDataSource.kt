/*
 * Adapts an IVoiceStreamingProvider to the stream data-source contract, passing each call through
 * with no conversion; prepare() calls the provider's prepareStartStreaming().
 */
package com.rentenia.sdk.android.api.voice.feature.domain.common

import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream

class VoiceStreamDataSource(
    private val voiceStreamingProvider: IVoiceStreamingProvider
) : IVoiceStreamDataSource {
    override fun prepare(): Observable<Boolean> {
        return voiceStreamingProvider.prepareStartStreaming()
    }

    @Throws(MsdkException::class)
    override fun observeOpus(): Observable<out InputStream> {
        return voiceStreamingProvider.observeOpus()
    }

    @Throws(MsdkException::class)
    override fun observePCM(): Observable<ByteArray> {
        return voiceStreamingProvider.observePCM()
    }
}
