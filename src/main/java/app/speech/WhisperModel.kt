package app.speech

import app.translation.NativeContextHolder

data class WhisperModel(val context: NativeContextHolder, val prompt: String, val language: String?, val translate: Boolean) {
    /** The native whisper context of this model (the recognizer's name for [context]). */
    val whisperContext: NativeContextHolder
        get() = context
}
