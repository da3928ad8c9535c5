/*
 * Decodes an Opus stream as fixed 40-byte frames. Each read fills one buffer, and the decoder
 * turns it into PCM. Non-null results go to the emitter until it is disposed, and any exception is
 * passed to onError.
 */
package com.rentenia.sdk.android.api.voice.data.streaming

import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.android.utils.decoder.IDecoder
import java.io.InputStream
import javax.inject.Inject
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

internal open class GenericVoiceStreamingProvider @Inject constructor(
    audioRequestor: IAudioStreamingRequestor,
    decoder: IDecoder
) : BaseVoiceStreamingProvider(audioRequestor, decoder) {

    override fun readData(stream: InputStream, pcmEmitter: r_2<ByteArray>) {
        L.e("New stream detected")
        val opusData = ByteArray(40)
        L.d("observePCMStream before read")
        try {
            while (!pcmEmitter.isDisposed && stream.available() >= 0) {
                // The same buffer is decoded whole after every read, whatever count read returns.
                stream.read(opusData)
                decoder.decode(opusData)?.let { pcmData ->
                    pcmEmitter.onNext(pcmData)
                }
            }
        } catch (e: Exception) {
            L.e("Voice stream error $e")
            pcmEmitter.onError(e)
        }
    }
}
