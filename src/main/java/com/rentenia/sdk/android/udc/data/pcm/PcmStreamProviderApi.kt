/*
 * Turns a data stream into decoded PCM frames, choosing the source by descriptor. RTP-framed
 * descriptors take byte payloads from the injected RTP stream provider. SPP descriptors open an
 * OpusSppStreamSource and build one shared observable per descriptor, cached in pcmStreams so
 * later observers reuse it. On both paths the bytes are cut into 40-byte chunks and each chunk
 * goes through the decoder. close() ends the RTP stream upstream or, for SPP, disposes the source
 * subscription and drops both map entries, so the next observe() builds a new source.
 */
package com.rentenia.sdk.android.udc.data.pcm

import android.bluetooth.BluetoothDevice
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.contract.StreamDescriptor
import com.rentenia.sdk.android.utils.decoder.IDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.scheduling2.SchedulerProvider

internal class PcmStreamProviderApi @Inject constructor(
    @RTP private val dataStream: IStreamProviderApi<StreamData>,
    private val device: BluetoothDevice,
    private val decoder: IDecoder,
    private val schedulers: SchedulerProvider
): IStreamProviderApi<ByteArray>{

    @VisibleForTesting
    val pcmStreams: HashMap<StreamDescriptor, Observable<ByteArray>> = hashMapOf()

    @VisibleForTesting
    val subscriptions: HashMap<StreamDescriptor, Disposable> = hashMapOf()

    override fun observe(descriptor: StreamDescriptor): Observable<ByteArray> {
        // RTP streams are not cached here; each call builds a new chain on the provider's
        // observe().
        return if (descriptor.useRtpFraming){
            dataStream
                .observe(descriptor)
                .map { data -> data.bytes }
                .flatMap { bytes -> bufferAndMapStream(this, bytes) }
        } else if (pcmStreams.containsKey(descriptor)){
            pcmStreams[descriptor]!!
        } else if (descriptor.channel is ConnectionService.Spp) {

            val source = OpusSppStreamSource(device, descriptor.channel as ConnectionService.Spp, schedulers)

            // Shared stream: the source is connected on the first subscription and closed when it ends
            var subscriberCount = 0
            // Because subscribeOn is applied further down, connect() in doOnSubscribe and the
            // socket reads run on a new thread rather than the caller's.
            val dataStream = source.packets()
                .doOnSubscribe {
                    SdkLog.d("Subscribing to PCM stream source")
                    source.connect()
                    subscriptions[descriptor] = it
                }
                .doFinally { close(descriptor) }
                .flatMap { bytes ->
                    Observable
                        .fromIterable(
                            if (bytes.isEmpty()) listOf<Byte>()
                            else bytes.asIterable()
                        )
                        .buffer(PCM_DATA_BUFFER_SIZE)
                }
                .map { chunk -> decodeChunkCopy(this, chunk) }
                .subscribeOn(schedulers.newThreadScheduler)
                .share()
                .doOnDispose { SdkLog.d("Removing subscriber, count = " + --subscriberCount) }
                .doOnSubscribe { SdkLog.d("New subscriber, count = " + ++subscriberCount) }

            // Cached before anyone subscribes, so a second observe() for this descriptor returns
            // the same shared chain, even while it is not yet connected.
            pcmStreams[descriptor] = dataStream

            dataStream
        } else {
            throw MsdkException("unsupported stream source")
        }
    }

    override fun close(descriptor: StreamDescriptor) {
        if (descriptor.useRtpFraming){
            dataStream.close(descriptor)
        } else {
            // Disposing the stored upstream subscription stops source.packets(); removing the
            // cache entry makes the next observe() build a fresh source.
            subscriptions[descriptor]?.dispose()
            subscriptions.remove(descriptor)
            pcmStreams.remove(descriptor)
        }
    }

    companion object {
        /** The dispose step of a shared PCM stream: counts the subscriber out. */
        @JvmStatic
        fun onUnsubscribe(subscriberCount: kotlin.jvm.internal.Ref.IntRef) {
            SdkLog.d("Removing subscriber, count = " + --subscriberCount.element)
        }

        /**
         * Chunk size in bytes for both paths. buffer emits the remainder on completion, so a
         * 100-byte payload yields chunks of 40, 40 and 20, and an empty payload yields no chunk,
         * so nothing reaches the decoder.
         */
        private const val PCM_DATA_BUFFER_SIZE = 40

        // The bodies of observe's RTP flatMap and of its two decode maps (RTP, SPP), callable from
        // app/pcm/PcmStreamDispatcher.
        @JvmStatic
        fun bufferAndMapStream(api: PcmStreamProviderApi, bytes: ByteArray): Observable<ByteArray> =
            Observable
                .fromIterable(
                    if (bytes.isEmpty()) listOf<Byte>()
                    else bytes.asIterable()
                )
                .buffer(PCM_DATA_BUFFER_SIZE)
                .map { chunk -> decodeChunk(api, chunk) }
                .subscribeOn(api.schedulers.newThreadScheduler)

        /**
         * A null decoder result becomes an empty array, so downstream always gets a non-null
         * ByteArray, possibly of length 0.
         */
        @JvmStatic
        fun decodeChunk(api: PcmStreamProviderApi, chunk: List<Byte>): ByteArray =
            api.decoder.decode(chunk.toByteArray()) ?: ByteArray(0)

        /**
         * Computes the same result as decodeChunk; the SPP path in observe() uses this one.
         */
        @JvmStatic
        fun decodeChunkCopy(api: PcmStreamProviderApi, chunk: List<Byte>): ByteArray =
            api.decoder.decode(chunk.toByteArray()) ?: ByteArray(0)
    }
}
