/*
 * Turns 16-bit PCM chunks into floats kept in a ring buffer, then runs native speech recognition
 * over the whole buffer and publishes cleaned text on a shared flow. feedAudio fills the buffer
 * and raises listening; tryTranscribe only runs while listening is true and transcribing is false,
 * then lowers both when done. setModel must come before tryTranscribe, and clear frees the native
 * context, after which transcription fails until a new model is set.
 */
package app.speech

import android.util.Log
import app.cpu.CpuInfo
import app.speech.FloatRingBuffer as IndexedStore
import app.voice2.ModelContainer
import whisper.WhisperNative
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.BufferedReader
import java.io.FileReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.pow

class WhisperRecognizer : SpeechRecognizer {
    private val modelRef: AtomicReference<ModelContainer?> = AtomicReference()

    /**
     * Keeps at most 5 undelivered results and drops the oldest instead of suspending, so tryEmit
     * never blocks the caller.
     */
    override val results = MutableSharedFlow<RecognizerResult>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Set once audio has been fed; a transcription only starts while it is true
    override val listening = MutableStateFlow(false)

    // Recognition is running
    override val transcribing = MutableStateFlow(false)

    // Minimum number of buffered samples before a transcription is attempted
    private val minSamples = 100f / 1000 * 32000

    // Ring buffer of the most recent audio samples; the oldest are overwritten when it is full
    private val audioBuffer = IndexedStore(48000, 0)

    override fun feedAudio(data: ByteArray) {
        // Two bytes per sample; an odd trailing byte is ignored.
        val audioFloats = FloatArray(data.size / 2)
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        val max = 2.0.pow(15.0).toFloat()
        for (w in audioFloats.indices) {
            // Little-endian shorts divided by 32768 land in -1..1; e.g. bytes 0x00 0x40 give
            // 16384, which gives 0.5.
            audioFloats[w] = (byteBuffer.short / max)
        }

        val length = audioFloats.size
        if (length != 0) {
            val head = audioBuffer.head
            val samples = audioBuffer.buffer
            val capacity = audioBuffer.capacity
            if (head + length <= capacity) {
                audioFloats.copyInto(samples, head, 0, audioFloats.size)
                audioBuffer.head += length
            } else {
                // Wrap around: fill up to the end, then continue at the start
                val firstPart = capacity - head
                // e.g. capacity 10, head 8, length 5: two samples go to slots 8 and 9, three go to
                // slots 0 to 2, and head becomes 3.
                audioFloats.copyInto(samples, head, 0, firstPart)
                audioFloats.copyInto(samples, 0, firstPart, length)
                audioBuffer.head = length - firstPart
            }
            // count stops at capacity, so it means the number of valid samples, not the total fed.
            audioBuffer.count = min(capacity, audioBuffer.count + length)
        }
        listening.value = true
    }

    override fun setModel(model: ModelContainer) {
        // Audio fed for the previous model is dropped before the new one is stored.
        resetBuffer()
        val whisperModel = (model.model as WhisperModel)
        Log.d(
            TAG,
            "Recognizer: setModel(...) called --> prompt: ${whisperModel.prompt}"
        )
        modelRef.set(model)
    }

    override fun clear() {
        resetBuffer()
        modelRef.get()?.let {
            (it.model as WhisperModel?)?.whisperContext?.let { context ->
                if (context.ptr != 0L) {
                    WhisperNative.freeContext(context.ptr)
                    // Zeroing the pointer stops a second clear from freeing it again, and makes
                    // tryTranscribe reject this context.
                    context.ptr = 0L
                }
            }
        }
    }

    private var lastTranscribeTime: Long? = null

    override fun tryTranscribe(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Before the first run, lastTranscribeTime is null, so elapsed is the full clock value; it
        // is negative only if the clock reads earlier than the last run.
        val elapsed = currentTime - (lastTranscribeTime ?: 0L)
        if (
            transcribing.value ||
            !listening.value ||
            audioBuffer.count <= minSamples ||
            elapsed < 0
        ) return false

        val startTime = System.currentTimeMillis()

        // Unroll the ring buffer so that the oldest sample comes first
        val capacity = audioBuffer.capacity
        val audio = FloatArray(capacity) { 0f }
        for (i in 0 until capacity) {
            val head = audioBuffer.head
            val samples = audioBuffer.buffer
            if (i < head) {
                // head is the next write slot, so the oldest sample sits there; e.g. capacity 10,
                // head 3: samples[3] goes to audio[0], samples[9] to audio[6], samples[0] to
                // audio[7]. Unfilled slots stay zero.
                audio[capacity - head + i] = samples[i]
            } else {
                audio[i - head] = samples[i]
            }
        }
        // Throws if setModel has not been called.
        val model = (modelRef.get()!!.model as WhisperModel)
        val context = model.whisperContext

        lastTranscribeTime = System.currentTimeMillis()
        // Truncates before doubling; e.g. count 3200 gives 3200 / 640 = 5, then 10.
        val audioCtx = (audioBuffer.count / 32.0f / 20).toInt() * 2

        if (context.ptr == 0L) {
            throw IllegalArgumentException("Failed requirement.")
        }
        // Set only once a model is usable, so a failed check does not block later runs.
        transcribing.value = true

        val nThreads = try {
            val cpuInfoLines = BufferedReader(FileReader("/proc/cpuinfo")).useLines { it.toList() }
            CpuInfo(11, cpuInfoLines, false).preferredThreadCount()
        } catch (e: Exception) {
            Log.d("WhisperCpuConfig", "Couldn't read CPU info", e)
            (Runtime.getRuntime().availableProcessors() - 4).coerceAtLeast(0)
        }.coerceAtLeast(2)
        Log.d("LibWhisper", "Selecting $nThreads threads")

        WhisperNative.fullTranscribe(
            context.ptr,
            nThreads,
            audio,
            model.prompt,
            model.language,
            if (model.translate) { 1 } else { 0 },
            audioCtx,
            0.00f,
            1,
            5,
            0.01f,
            2.4f,
            -1.0f,
            -1,
            100.0f,
            false
        )

        val segmentCount = WhisperNative.getTextSegmentCount(context.ptr)
        val stringBuilder = StringBuilder()
        for (i in 0 until segmentCount) {
            stringBuilder.append(WhisperNative.getTextSegment(context.ptr, i))
        }
        val uncleanedResult = stringBuilder.toString()
        // Punctuation is stripped and text lowercased; e.g. " Hello, World." gives "hello world".
        val prediction = Pattern.compile("\\p{Punct}")
            .matcher(uncleanedResult.trim())
            .replaceAll("")
            .lowercase(Locale.ROOT)

        Log.d(
            TAG,
            "Recognizer: prediction result: $prediction"
        )

        transcribing.value = false
        val endTime = System.currentTimeMillis()
        // The buffer is not cleared, so the next run waits only for new audio to raise listening
        // again.
        listening.value = false
        val recognizerResult = RecognizerResult(
            result = prediction,
            confidenceLevel = 1.0,
            totalTime = endTime - startTime
        )
        results.tryEmit(recognizerResult)
        return true
    }

    private fun resetBuffer() {
        if (audioBuffer.count > 0) {
            listening.value = false
            audioBuffer.head = 0
            audioBuffer.count = 0
            audioBuffer.buffer.fill(0f)
        }
    }

    companion object {
        private const val TAG = "STT"
    }
}
