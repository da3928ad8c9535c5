/*
 * Reads up to 512 bytes of SPP data at a time and drops reads whose header fails validation. Every
 * Opus frame the parser pulls out is decoded, and each non-null PCM result is emitted. The loop
 * ends when the emitter is disposed or read reports end of stream.
 */
package com.rentenia.sdk.android.api.voice.data.streaming.wuqi

import com.rentenia.sdk.android.api.voice.data.streaming.BaseVoiceStreamingProvider
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor
import com.rentenia.sdk.android.utils.decoder.IDecoder
import java.io.InputStream
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

internal class WuQiVoiceStreamingProvider(
    audioRequestor: IAudioStreamingRequestor,
    decoder: IDecoder,
    private val sppPackageParser: WuQiSppPackageParser
) : BaseVoiceStreamingProvider(audioRequestor, decoder) {

    override fun readData(stream: InputStream, pcmEmitter: r_2<ByteArray>) {
        L.e("New stream detected")
        val sppData = ByteArray(512)
        L.d("observePCMStream before read")
        // The buffer is reused, so after a short read, the bytes past the read count still hold
        // earlier data.
        while (!pcmEmitter.isDisposed && stream.read(sppData) >= 0) {

            if (!sppPackageParser.isValidSppPackage(sppData)) {
                continue
            }

            val opusData = sppPackageParser.extractOpusData(sppData)
            opusData.forEach {
                decoder.decode(it)?.let { pcmData ->
                    pcmEmitter.onNext(pcmData)
                }
            }
        }
    }
}
