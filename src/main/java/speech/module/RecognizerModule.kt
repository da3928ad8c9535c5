package speech.module

import app.speech.RecognizerFactory
import app.speech.VoiceSession
import app.speech.WhisperRecognizer

/** Binds the recognizers of the offline voice control and the command parser they report to. */
class RecognizerModule(val kind: Int) {

    fun provideCommandParser(session: VoiceSession): VoiceSession = session

    fun provideRecognizerFactory(): RecognizerFactory = object : RecognizerFactory {}

    /** [model] is an optional preloaded model; the recognizer gets its model through setModel. */
    fun provideWhisperRecognizer(@Suppress("UNUSED_PARAMETER") model: Any?): WhisperRecognizer = WhisperRecognizer()
}
