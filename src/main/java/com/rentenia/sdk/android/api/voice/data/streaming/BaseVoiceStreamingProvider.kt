/*
 * Turns an audio socket stream into one shared PCM stream. observeOpus yields an InputStream per
 * connection, and observePCM switches to a fresh emitter for each one, filled on a new thread by
 * the subclass's readData. The PCM observable is cached until its last subscriber disposes, which
 * drops the cache and interrupts the read thread. Read errors are logged and replaced by one empty
 * array.
 */
package com.rentenia.sdk.android.api.voice.data.streaming

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.android.utils.decoder.IDecoder
import java.io.InputStream
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

internal abstract class BaseVoiceStreamingProvider(
    private val audioRequestor: IAudioStreamingRequestor,
    val decoder: IDecoder,
) : IVoiceStreamingProvider {

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var pcmSubscription: p_2<ByteArray>? = null

    private var readThread: Thread? = null

    override fun clear() {
        // The read thread is interrupted before the requestor and decoder are cleared, and the
        // cache is dropped so the next observePCM builds a new pipeline.
        clearReadThread()
        audioRequestor.clear()
        decoder.clear()
        pcmSubscription = null
    }

    override fun observeOpus(): p_2<InputStream> {
        return audioRequestor.listenToDataStream()
    }

    override fun observePCM(): p_2<ByteArray> {
        // switchMap disposes the previous emitter when a new InputStream arrives, which ends the
        // old readData loop through its isDisposed check. Because doOnDispose sits before share,
        // the reset runs only after every subscriber has left.
        return pcmSubscription ?: observeOpus()
                .switchMap { stream ->
                    createPcmStream(stream)
                }
                .doOnDispose {
                    resetPcmSubscription()
                }
                .share()
                .also { pcmSubscription = it }
    }

    private fun createPcmStream(stream: InputStream): p_2<ByteArray> {
        return p_2.create<ByteArray> { pcmEmitter ->
            startReadThread(stream, pcmEmitter)
        }
                .onErrorResumeNext { error ->
                    onPcmError(error)
                }
    }

    private fun resetPcmSubscription() {
        pcmSubscription = null
        clearReadThread()
    }

    override fun prepareStartStreaming(): p_2<Boolean> {
        audioRequestor.createSocketConnection()
        return audioRequestor.observeSocketConnection()
    }

    abstract fun readData(stream: InputStream, pcmEmitter: r_2<ByteArray>)

    private fun onPcmError(error: Throwable): p_2<ByteArray> {
        // Let's ignore and don't break the chain
        L.e("observePCMStream error. But it is ignored", error)
        clearReadThread()
        // The error becomes one empty array followed by completion of this inner stream, so
        // switchMap keeps the outer PCM stream alive.
        return p_2.just(ByteArray(0))
    }

    private fun clearReadThread() {
        readThread?.interrupt()
        readThread = null
    }

    private fun startReadThread(stream: InputStream, pcmEmitter: r_2<ByteArray>) {
        val thread = Thread {
            readData(stream, pcmEmitter)
        }
        thread.start()
        readThread = thread
    }

    companion object {
        /** The dispose step of the shared PCM stream (see [observePCM]). */
        @JvmStatic
        fun resetPcmSubscription(provider: BaseVoiceStreamingProvider) = provider.resetPcmSubscription()
    }
}
