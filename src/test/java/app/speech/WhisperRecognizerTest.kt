/*
 * Checks that a transcription attempt that fails for lack of a model still leaves the recognizer's
 * transcribing flag false afterwards.
 */
package app.speech

import org.junit.Assert.assertFalse
import org.junit.Test

class WhisperRecognizerTest {

    @Test
    fun runWithoutModelDoesNotLeaveTranscribingSet() {
        val recognizer = WhisperRecognizer()
        // 4000 samples, above the 3200-sample minimum.
        recognizer.feedAudio(ByteArray(8000))
        // Any exception is swallowed; only the flag's value afterwards matters.
        runCatching { recognizer.tryTranscribe() }
        assertFalse(recognizer.transcribing.value)
    }
}
