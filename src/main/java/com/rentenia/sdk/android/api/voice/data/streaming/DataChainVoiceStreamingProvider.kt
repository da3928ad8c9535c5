/*
 * Supplies voice audio from the data chain under the fixed HANDLE rather than from a socket. Opus
 * bytes are written, on a new-thread scheduler, into a pipe whose reading end is returned as the
 * stream. PCM comes straight from the data chain's own PCM observation. No connection setup is
 * needed, and clear closes the pipe's reading end.
 */
package com.rentenia.sdk.android.api.voice.data.streaming

import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import java.io.IOException
import java.io.InputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Observable as p_2

internal class DataChainVoiceStreamingProvider(private val dataChain: DataChainApi, private val schedulers: SchedulerProvider) : IVoiceStreamingProvider {

    /**
     * Both ends are joined at construction, so one pipe serves the provider's lifetime; a write
     * blocks while the pipe buffer is full.
     */
    private val outputStream = PipedOutputStream()
    private val inputStream = PipedInputStream(outputStream)

    @Throws(MsdkException::class)
    override fun observeOpus(): p_2<InputStream> {

        // Incoming stream data is written into the pipe read by the returned input stream
        dataChain.observe(HANDLE)
                .observeOn(schedulers.newThreadScheduler)
                .subscribe(
                        {
                            outputStream.write(it.bytes)
                        },
                        {
                            L.d("Error observing Opus data $it")
                        }
                ) ?: p_2.error<InputStream>(MsdkException("stream not started"))

        // Returned at once, before any data arrives. Each call adds another subscription writing
        // into this same pipe, and its errors are only logged.
        return p_2.just(inputStream)
    }

    @Throws(MsdkException::class)
    override fun observePCM(): p_2<ByteArray> {
        return dataChain.observeAsPcm(HANDLE)
    }

    override fun prepareStartStreaming(): p_2<Boolean> {
        return p_2.just(true)
    }

    @Throws(IOException::class)
    override fun clear() {
        // After this, writes into the pipe throw IOException, which the subscription's error
        // handler logs.
        inputStream.close()
    }

    companion object {
        /** The stream consumers hand each value on to their function. */
        @JvmStatic
        fun invokeSubscriber(handler: (Any?) -> Any?, value: Any?) {
            // The handler's return value is dropped.
            handler.invoke(value)
        }

        /** See invokeSubscriber. */
        @JvmStatic
        fun invokeNotifier(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }
    }
}
