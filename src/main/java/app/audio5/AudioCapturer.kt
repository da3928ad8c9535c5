package app.audio5

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import device.activation.ActivationState
import device.activation.DeviceActivationControl
import fota.continuations.RecorderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import voicecontrol.VoiceControl

/**
 * Voice capture through the phone's microphone: the device capability added when the headset
 * offers no voice capture of its own (no VOICE / VOICE_STREAMING feature). Captures are counted:
 * the AudioRecord is opened by the first one and released when the last one ends. Every captured
 * buffer (16 kHz mono PCM 16-bit) is handed to [onCapture] and emitted by [capture]. It is such a
 * headset's voice activation (in the place of the voice-control capability, which needs those
 * features), so the cloud assistant hears the user through the phone.
 */
class AudioCapturer(
    val context: Context,
    private val voiceControl: VoiceControl,
    private val onCapture: (ByteArray) -> Unit,
) : DeviceActivationControl {

    /** The number of captures running now. */
    @JvmField
    var captureCount: Int = 0

    @JvmField
    val recorder: RecorderState = RecorderState()

    /** ACTIVATED while the microphone records. */
    val state: StateFlow<ActivationState>
        get() = recorder.stateFlow

    /** True while the phone is in a call (its audio mode when read). */
    override val status: StateFlow<Boolean>
        get() = MutableStateFlow(context.getSystemService(AudioManager::class.java)?.mode == AudioManager.MODE_IN_CALL)

    /** The microphone's PCM audio (see [capture]). */
    override val connection: Flow<ByteArray>
        get() = capture()

    /** True while the microphone records. */
    override val settings: Flow<Boolean>
        get() = state.map { it == ActivationState.ACTIVATED }

    /** Runs a recognized command on the headset, as the voice-control capability runs it. */
    override fun setAutoConnect(type: String, prompt: Boolean) = voiceControl.setAutoConnect(type, prompt)

    /** Records until the collector stops; fails when the microphone permission is missing. */
    fun capture(): Flow<ByteArray> = flow {
        val record = start()
        try {
            val buffer = ByteArray(BUFFER_BYTES)
            while (currentCoroutineContext().isActive && recorder.active) {
                val read = record.read(buffer, 0, buffer.size)
                if (read < 0) break
                if (read > 0) {
                    val chunk = buffer.copyOf(read)
                    onCapture(chunk)
                    emit(chunk)
                }
            }
        } finally {
            release()
        }
    }.flowOn(Dispatchers.IO)

    @Synchronized
    private fun start(): AudioRecord {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) throw SecurityException("RECORD_AUDIO permission missing")
        captureCount += 1
        recorder.audioRecord?.let { return it }
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val record = AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            SAMPLE_RATE,
            CHANNEL,
            ENCODING,
            maxOf(minSize, BUFFER_BYTES),
        )
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            captureCount -= 1
            record.release()
            throw IllegalStateException("AudioRecord could not be initialised")
        }
        recorder.audioRecord = record
        recorder.active = true
        record.startRecording()
        recorder.stateFlow.value = ActivationState.ACTIVATED
        return record
    }

    /** Ends one capture; the recorder is stopped and released when it was the last one. */
    @Synchronized
    private fun release() {
        captureCount -= 1
        if (captureCount > 0) return
        captureCount = 0
        recorder.active = false
        recorder.stateFlow.value = ActivationState.DEACTIVATED
        recorder.audioRecord?.stop()
        recorder.audioRecord?.release()
        recorder.audioRecord = null
    }

    private companion object {
        const val SAMPLE_RATE = 16_000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        const val BUFFER_BYTES = 3_200
    }
}
