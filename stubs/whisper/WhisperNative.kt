// Stand-in for the whisper.cpp JNI binding (the native speech-to-text engine, which no Maven
// registry serves): a context is a handle to a model file that exists; transcription runs no
// model, so it yields no text segments.
package whisper

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object WhisperNative {
    /** The binding itself (callers reach it as WhisperNative.instance or statically). */
    val instance: WhisperNative
        get() = this

    private val contexts = ConcurrentHashMap<Long, File>()
    private val segments = ConcurrentHashMap<Long, List<String>>()
    private val nextHandle = AtomicLong(1L)

    /** Opens the model at [modelPath]; 0 when there is no such file. */
    fun initContext(modelPath: String): Long {
        val file = File(modelPath)
        if (!file.isFile) return 0L
        val handle = nextHandle.getAndIncrement()
        contexts[handle] = file
        return handle
    }

    fun freeContext(contextPtr: Long) {
        contexts.remove(contextPtr)
        segments.remove(contextPtr)
    }

    /** Transcribes [audioData] (16 kHz mono floats); without the engine the result has no segments. */
    fun fullTranscribe(
        contextPtr: Long,
        numThreads: Int,
        audioData: FloatArray,
        prompt: String?,
        language: String?,
        translate: Int,
        audioCtx: Int,
        temperature: Float,
        bestOf: Int,
        beamSize: Int,
        entropyThreshold: Float,
        logprobThreshold: Float,
        noSpeechThreshold: Float,
        maxTokens: Int,
        lengthPenalty: Float,
        singleSegment: Boolean,
    ) {
        require(contexts.containsKey(contextPtr)) { "No whisper context $contextPtr" }
        segments[contextPtr] = emptyList()
    }

    fun getTextSegmentCount(contextPtr: Long): Int = segments[contextPtr]?.size ?: 0

    fun getTextSegment(contextPtr: Long, index: Int): String = segments[contextPtr]?.getOrNull(index) ?: ""
}
