package app.device6

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback
import com.rentenia.sdk.android.logger.SdkLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

/**
 * The voice-stream plugin's Opus decode callback (started in [JieLiVoiceStreamPlugin.startStreaming]):
 * each decoded PCM chunk goes to the plugin's PCM flow as one package; errors are logged.
 */
internal class PcmStreamCallback(
    private val pcmFlow: MutableSharedFlow<OpusVoicePackage>
) : OnDecodeStreamCallback {
    override fun onDecodeStream(data: ByteArray) {
        // Called on the decode thread: it waits until the flow's collectors take the package, so
        // no chunk is dropped (the packets still to decode wait in the thread's queue).
        runBlocking { pcmFlow.emit(arrayListOf(data)) }
    }

    override fun onError(code: Int, message: String?) {
        SdkLog.e("decodeOpusStream onError : $code, $message")
    }
}
