/*
 * Receives translation callbacks from the headset and forwards them to the owning voice-stream
 * plugin. Each incoming audio packet is first written to the owner's translation. When s0()
 * returns true and the packet is non-empty, the packet is also queued for an OpusDecodeThread,
 * which is created and started on first use. Errors from either callback interface clear the
 * owner's translating flag, while mode changes and translated audio are only logged.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.bean.translation.AudioData
import com.jieli.bluetooth.bean.translation.TranslationMode
import com.jieli.bluetooth.interfaces.rcsp.translation.AITranslationCallback
import com.jieli.bluetooth.interfaces.rcsp.translation.TranslationCallback
import decoding.DecodeResultHandler
import opus.OpusDecodeThread

internal class TranslationCallbackAdapter(
    private val owner: JieLiVoiceStreamPlugin,
) : TranslationCallback, AITranslationCallback {
    override fun onReceiveAudioData(device: BluetoothDevice, audioData: AudioData) {
        owner.translation.writeAudio(audioData)
        with(owner.opusManager) {
            val audios = audioData.audioData
            if (s0() && audios != null && audios.isNotEmpty()) {
                // Reuses the thread held in h when set; otherwise builds one with g and a
                // DecodeResultHandler, stores it in h before starting it, so later packets go to
                // the same thread.
                val midHelp = h ?: OpusDecodeThread(this, g, DecodeResultHandler(this, 21)).apply {
                    this@with.h = this
                    start()
                }
                try {
                    // If put is interrupted, the packet is dropped and the method returns without
                    // waking the thread.
                    midHelp.queue.put(audios)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return
                }
                // Wake the decode thread if it is waiting for data.
                synchronized(midHelp.queue) {
                    if (midHelp.isWaiting) {
                        // notifyAll needs the queue's monitor, which the synchronized block holds;
                        // if the call fails, the waiting flag is cleared.
                        try {
                            (midHelp.queue as Object).notifyAll()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            midHelp.isWaiting = false
                        }
                    }
                }
            }
        }
    }

    override fun onModeChange(device: BluetoothDevice, mode: TranslationMode) {
        SdkLog.e("enterMode onModeChange $device $mode")
    }

    /** The translation session's answer audio (none without a translation engine). */
    override fun onTranslatedAudio(audio: AudioData) {
        SdkLog.d("translation onTranslatedAudio ${audio.audioData?.size}")
    }

    /**
     * This error form carries no device, so it delegates to the shared handler with a null device.
     */
    override fun onError(code: Int, message: String?) = onError(null, code, message)

    override fun onError(device: BluetoothDevice?, code: Int, message: String?) {
        SdkLog.e("enterMode onError $device $code $message")
        // Any reported error ends the translating state, whatever its code.
        owner.isTranslating.set(false)
    }
}
