package app.speech

import app.voice2.ModelContainer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * An offline speech recognizer (Vosk or Whisper) that the voice-control interactor feeds with
 * 16-bit PCM audio: buffered audio is transcribed when [tryTranscribe] runs, and each run emits
 * one [RecognizerResult] on [results].
 */
interface SpeechRecognizer {

    val results: SharedFlow<RecognizerResult>

    /** True while buffered audio waits to be transcribed. */
    val listening: StateFlow<Boolean>

    /** True while a transcription runs. */
    val transcribing: StateFlow<Boolean>

    fun feedAudio(data: ByteArray)

    /** Switches to [model]; the recognizer drops the audio and state of the previous model. */
    fun setModel(model: ModelContainer)

    /** Transcribes the buffered audio if there is some and no run is going; false otherwise. */
    fun tryTranscribe(): Boolean

    /** Frees the model and the buffered audio. */
    fun clear()

    fun appendAudio(audio: ByteArray) = feedAudio(audio)

    fun isProcessing(): StateFlow<Boolean> = transcribing

    fun hasBufferedAudio(): StateFlow<Boolean> = listening

    fun processBufferedAudio(): Boolean = tryTranscribe()
}

/** Gives the Vosk recognizer its recognizers (the recognizer module binds it). */
interface RecognizerFactory

typealias RecognizerProvider = RecognizerFactory
